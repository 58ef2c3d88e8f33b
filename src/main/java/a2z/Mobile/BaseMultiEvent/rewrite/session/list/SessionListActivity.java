/*
 * Hosts the session list pages in a ViewPager under a tab bar, driven by a SessionListPresenter
 * that the base activity obtains from the factory returned by getCallbacks. The presenter calls
 * back either showSessionTabs, which builds one page per tab with translated titles, or showTrack,
 * which builds a single page for one track. Page changes go back to the presenter through
 * setSelectedIndex. getBundle narrows the intent extras to the track and trackid keys, and these
 * keys also pick the screen name and event that onResume and onLaunch report to analytics.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionListActivity extends PresenterDrawerActivity<SessionListPresenter, SessionListContract.SessionListView>
        implements SessionListContract.SessionListView, ViewPager.OnPageChangeListener {
    private SessionListPresenter presenter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Pages come from either a track or the tab list. With a non-null track there is exactly one
     * page, titled by the track, and tabs is ignored. Otherwise each pair gives one page, with its
     * first value as the title and its second as the date sort id for the fragment. For example,
     * two pairs with second values 3 and 4 give two pages, and page 1 is
     * SessionListFragment.newInstance(eventId, 4).
     */
    private static class SessionPagerAdapter extends FragmentPagerAdapter {

        private final List<Pair<String, Integer>> tabs;
        private final String eventId;
        private final Track track;

        SessionPagerAdapter(FragmentManager fragmentManager, String eventId, List<Pair<String, Integer>> tabs, Track track) {
            super(fragmentManager);
            this.track = track;
            this.eventId = eventId;
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return track != null ? SessionListFragment.newInstance(eventId, track) :
                    SessionListFragment.newInstance(eventId, tabs.get(position).second);
        }

        @Override
        public int getCount() {
            return track != null ? 1 : tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return track != null ? track.getTitle() : tabs.get(position).first;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getBundle();
        // When both keys are present, the parcelable Track wins; its id, or else the plain
        // trackid, goes into the screen parameter.
        if (bundle.containsKey("track") || bundle.containsKey("trackid")) {
            int id = bundle.containsKey("track") ?
                    ((Track)bundle.getParcelable("track")).getId()
                    : bundle.getInt("trackid");

            AnalyticsTracker.getInstance(this).setCurrentScreen(AnalyticsEventBuilder.screenParameter("SessionList", "TrackID", id));
        } else {
            AnalyticsTracker.getInstance(this).setCurrentScreen("SessionList");
        }
    }

    @Override
    protected void onLaunch() {
        Bundle bundle = getBundle();
        if (bundle.containsKey("track") || bundle.containsKey("trackid")) {
            int id = bundle.containsKey("track") ?
                    ((Track)bundle.getParcelable("track")).getId() :
                    bundle.getInt("trackid");

            AnalyticsTracker.getInstance(this)
                    .trackEvent(AnalyticsEventBuilder.builder().action("Load").category("SessionListByTracks")
                            .screen(AnalyticsEventBuilder.screenParameter("SessionList", "TrackID", id)).build());

        } else {
            AnalyticsTracker.getInstance(this)
                    .trackEvent(AnalyticsEventBuilder.builder().action("Load").category("SessionList")
                            .screen("SessionList").build()
                    );
        }

        // This runs on every launch, whether or not a track was given.
        AnalyticsLogger.getInstance().logUiAction("",
                                                  "SESSION_SEARCH",
                                                  "SessionList",
                                                  0,
                                                  0,
                                                  0,
                                                  "SessionList");
    }

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the tab bar is added to the app bar layout and the list layout
        // to the coordinator layout. inflate then returns those parents, so the findById calls
        // below search inside them.
        View tabs = inflater.inflate(R.layout.tab_bar_sessions, parentAppBarLayout, true);
        View pager = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);

        tabLayout = (TabLayout)ButterKnife.findById(tabs, R.id.tabs);
        viewPager = (ViewPager)ButterKnife.findById(pager, R.id.viewpager);
        // The activity is the page listener so that onPageSelected can report the visible index to
        // the presenter.
        viewPager.addOnPageChangeListener(this);

        setDefaultTitle(getLocalizedText(6023));
    }

    @Override protected CallbackProvider<SessionListPresenter> getCallbacks() {
        // If opening the event database throws IOException, the stack trace is printed and null is
        // returned to the base class.
        CallbackProvider<SessionListPresenter> loader = null;
        try {
            loader = new SessionListPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loader;
    }

    @Override protected void setPresenter(SessionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (tabLayout != null) {
            // Passing null unlinks the tab layout from the pager.
            tabLayout.setupWithViewPager(null);
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
    }

    @Override public void showSessionTabs(List<Pair<String, Integer>> tabs) {
        List<Pair<String, Integer>> translated = new ArrayList<>();
        //translate the tab names
        for (int i = 0; i < tabs.size(); i++) {
            // Only the titles are translated; each sort id stays paired with its title, in the
            // same order.
            translated.add(new Pair<>(DateUtil.translateName(this, tabs.get(i).first), tabs.get(i).second));
        }
        pagerAdapter = new SessionPagerAdapter(getSupportFragmentManager(), getEventId(), translated, null);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The presenter receives the original, untranslated list, not the translated copy.
        presenter.scrollToToday(tabs);
    }

    @Override public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override public void setSubtitle(String subtitle) {
        parentToolbar.setSubtitle(subtitle);
    }

    @Override public void showTrack(Track track) {
        // The empty list is never read, because a non-null track makes the adapter show one page.
        // This adapter is held only locally, not in pagerAdapter.
        SessionPagerAdapter trackAdapter = new SessionPagerAdapter(getSupportFragmentManager(), getEventId(), new ArrayList<Pair<String, Integer>>(), track);
        viewPager.setAdapter(trackAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getLocalizedText(6023));
        }

    }

    @Override public void selectTab(int i) {
        // This only acts while the tab bar is visible, so after hideTabs a selection request does
        // nothing.
        if (tabLayout.getVisibility() == View.VISIBLE && viewPager != null) {
            viewPager.setCurrentItem(i);
        }
    }

    @Override public void showErrorAndFinish() {
        Toast.makeText(this, getLocalizedText(6058), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override public Bundle getBundle() {
        // Missing extras give an empty result. Only track and trackid are copied; every other
        // extra is dropped.
        Bundle loaded = (getIntent().getExtras() == null) ? new Bundle() : getIntent().getExtras();
        Bundle bundle = new Bundle();
        if (loaded.containsKey("track")) {
            bundle.putParcelable("track", (Track) loaded.getParcelable("track"));
        }
        if (loaded.containsKey("trackid")) {
            bundle.putInt("trackid", loaded.getInt("trackid"));
        }
        return bundle;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The presenter is assigned only in setPresenter, so it can still be null when a page is
        // selected.
        if (presenter != null) {
            presenter.setSelectedIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
