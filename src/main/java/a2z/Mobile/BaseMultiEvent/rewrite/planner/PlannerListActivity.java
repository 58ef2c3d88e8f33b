/*
 * Hosts the planner screen. On creation it adds a tab bar and a pager to the drawer layout, builds
 * a PlannerPresenter from the app settings, the event's preferences, the appointment repository
 * and the opened encrypted event database, and then attaches itself. The presenter then calls back
 * into setupTabs, hideTabs and updateSubtitle. The recognized screen tags become pager pages, and
 * page changes show or hide the floating action button and log analytics. onContentReady asks the
 * presenter to add a meeting, which comes back through openAppointment, and onDestroy drops the
 * presenter's view reference.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary.ItineraryFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor.MyExhibitorsFragment;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlannerListActivity extends AbsDrawerActivity implements PlannerContract.PlannerView
{
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Built in onCreate; onDestroy checks it for null before detaching.
     */
    PlannerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Styles the subtitle only when the drawer base class provides a toolbar; updateSubtitle
        // later writes that subtitle.
        if(parentToolbar != null)
        parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //noinspection ConstantConditions
        View tabs = inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true);
        // With attachToRoot true, inflate returns the parent it attached to, so tabs and root are
        // the app bar and coordinator layouts, and the lookups below search inside them.
        View root = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);

        tabLayout = ButterKnife.findById(tabs, R.id.tabs);
        viewPager = ButterKnife.findById(root, R.id.viewpager);

        fixFabLayering();
        try
        {
            presenter = new PlannerPresenter(
                    AppSettingsManager.getInstance(),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    AppointmentRepository.getInstance(),
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId())
            );
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        // Attaching last matters: attach calls back into setupTabs or hideTabs at once, and those
        // need the tabLayout and viewPager found above.
        presenter.attach(this, null);
    }

    @Override
    public void setupTabs(String[] screens)
    {
        // A new adapter is made on each call; pages are added before setAdapter because addPage
        // does not notify the pager of changes.
        final PlannerPagerAdapter adapter = new PlannerPagerAdapter(getSupportFragmentManager());

        // Only the tags "Exh" and "Itin" make pages, in the order given, and any other tag is
        // skipped, so page positions can differ from indexes in screens. Example: {"Itin","Exh"}
        // gives the itinerary page first, then exhibitors.
        for(int i = 0; i < screens.length; i++)
        {
            switch(screens[i])
            {
                case "Exh":
                    adapter.addPage(MyExhibitorsFragment.newInstance(getEventId()), getLocalizedText(6195));
                    break;
                case "Itin":
                    adapter.addPage(ItineraryFragment.newInstance(getEventId()), getLocalizedText(6196));
                    break;
            }
        }

        // The page listener handles later selections, so the first page's FAB state is set here:
        // the FAB is shown only when the itinerary tag comes first, and post runs this on the UI
        // queue after the current work.
        if(screens[0].equals("Itin"))
        {
            getFab().post(() ->
            {
                getFab().show();
                fixFabLayering();
            });
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Decides by the fragment type at the position rather than by screens, so skipped
                // tags do not shift the choice. The itinerary shows the FAB and logs a load with
                // exhibitors as the related screen, and any other page hides it and logs the
                // mirror event.
                if(adapter.getItem(position) instanceof ItineraryFragment)
                {
                    getFab().post(() ->
                    {
                        getFab().show();
                        fixFabLayering();
                    });

                    AnalyticsTracker.getInstance(PlannerListActivity.this).setCurrentScreen("MyItinerary");
                    AnalyticsTracker.getInstance(PlannerListActivity.this).insertRow(AnalyticsEventBuilder
                            .builder()
                            .setAction("Load")
                            .setCategory("MyItinerary")
                            .setLabel("MyItinerary")
                            .setRelatedScreen("MyExhibitors")
                            .build());
                }
                else
                {
                    AnalyticsTracker.getInstance(PlannerListActivity.this).setCurrentScreen("MyExhibitors");
                    getFab().post(() -> getFab().hide());
                    AnalyticsTracker.getInstance(PlannerListActivity.this).insertRow(AnalyticsEventBuilder
                            .builder()
                            .setAction("Load")
                            .setCategory("MyExhibitors")
                            .setLabel("MyExhibitors")
                            .setRelatedScreen("MyItinerary")
                            .build());
                }
            }
        });
        // setupWithViewPager reads the adapter's page titles, so the adapter is set first.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onContentReady()
    {
        // Logs the add-meeting event before the presenter drafts an appointment, which returns
        // through openAppointment once the count query finishes.
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .builder()
                .setAction("AddMeeting")
                .setCategory("MyItinerary")
                .setLabel("MyItinerary")
                .build());

        presenter.addMeeting();
    }

    @Override
    public void hideTabs()
    {
        // GONE rather than INVISIBLE, so the single-screen layout does not keep the tab bar's
        // space.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateSubtitle(String firstScreen)
    {
        // Matches "itin" in any case; every other tag, unknown ones included, gets the same text
        // as the exhibitors tab title.
        parentToolbar.setSubtitle(firstScreen.toLowerCase().equals("itin") ? getLocalizedText(6196) : getLocalizedText(6195));
    }

    @Override
    public void openAppointment(Appointment appointment)
    {
        // The appointment travels as an intent extra, so Appointment must be Parcelable or
        // Serializable, and request code 22 is returned with any result of this launch.
        Intent i = new Intent(this, AppointmentActivity.class);
        i.putExtra("animate_exit", true);
        i.putExtra("appointment", appointment);
        startActivityForResult(i, 22);
        // Replaces the default transition with the grow and shrink animations; it must follow
        // startActivityForResult to affect this launch.
        overridePendingTransition(R.anim.grow_fade_in_from_bottom, R.anim.shrink_fade_out_from_bottom);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // onLoadStarted drops the presenter's view reference, so the presenter no longer holds the
        // destroyed activity.
        if(presenter != null)
        presenter.onLoadStarted();
    }

    @Override
    public Bundle getBundle()
    {
        // No saved state is offered; onCreate also attaches with a null bundle.
        return null;
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position, and addPage
     * appends to both so they stay aligned.
     */
    static class PlannerPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PlannerPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        void addPage(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the stored instance, so the page listener's instanceof check sees the same
            // fragment objects that were added.
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }
}
