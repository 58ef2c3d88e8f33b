/*
 * Shows the events in a list with a bottom bar of tabs. It forwards each tab tap to the presenter,
 * which answers through showTabEvents and showEvents. The list uses a LinearLayoutManager whose
 * saved state is kept per tab, so each tab returns to its own scroll position when the user
 * switches back. That per-tab state, the previous tab and a pending event id from a deep link are
 * kept across recreation through the instance bundle. The query parameters of a deep link feed
 * getBundle, and an eventid makes each new page ask the presenter to filter to that event. A
 * toolbar tap opens the search screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roughike.bottombar.BottomBar;

import java.util.List;

public class EventListActivity extends AbstractEventActivity {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.eventList) RecyclerView eventList;
    @BindView(R.id.listSwipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_coordinator)CoordinatorLayout coordinatorLayout;
    @BindView(R.id.bottomBar) BottomBar bottomBar;
    @BindView(R.id.dummy_search_card) CardView dummySearchCard;
    @BindView(R.id.state_false) ImageView stateFalse;
    @BindView(R.id.empty_state) RelativeLayout emptyState;
    @BindView(R.id.view_switcher) ViewSwitcher viewSwitcher;
    @BindView(R.id.empty_state_text) TextView emptyStateText;
    /**
     * Event id taken from a link's eventid parameter in onNewIntent, or restored from saved state.
     * While it is non-empty, each page shown for the current tab passes it to
     * presenter.changeFilter.
     */
    private String pendingEventId;
    /**
     * One saved layout-manager state per bottom-bar tab, indexed by tab position. A null slot
     * means that tab has no saved scroll position yet and scrolls to the top.
     */
    private Parcelable[] layoutManagerStates;
    /**
     * Stays false until showTabEvents or showEvents has restored a scroll state. After that,
     * showEvents no longer restores over the user's scrolling.
     */
    private boolean layoutRestored;
    /**
     * Position of the tab whose page showTabEvents last showed. When it differs from the current
     * position, the list's scroll state still belongs to that earlier tab.
     */
    private int previousTabPosition;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(!TextUtils.isEmpty(pendingEventId))outState.putString("scroll_to_event", pendingEventId);

        // The current tab's slot is refreshed right before the array is stored, so it holds the
        // latest scroll position even if the user never switched tabs.
        layoutManagerStates[bottomBar.getCurrentTabPosition()] = eventList.getLayoutManager().onSaveInstanceState();
        outState.putParcelableArray("layout_manager_state", layoutManagerStates);
        outState.putInt("prev_tab", previousTabPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setupEventList();
        setupTabListeners();
        // A recreated activity takes back what onSaveInstanceState stored. A fresh start allocates
        // one empty slot per tab; a bar with 3 tabs gives slots 0 to 2, all null.
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey("scroll_to_event")){
                pendingEventId = savedInstanceState.getString("scroll_to_event");
            }
            if(savedInstanceState.containsKey("layout_manager_state")){
                layoutManagerStates = savedInstanceState.getParcelableArray("layout_manager_state");
            }
            if(savedInstanceState.containsKey("prev_tab")){
                previousTabPosition = savedInstanceState.getInt("prev_tab");
            }
        }else{
            layoutManagerStates = new Parcelable[bottomBar.getTabCount()];
        }
    }

    private void setupTabListeners() {
        // Selection and reselection both ask the presenter to load the tab. Taps that come before
        // the presenter is delivered are dropped.
        bottomBar.setOnTabSelectListener(tabId -> {
            if(presenter != null)presenter.selectTab(tabId);
        });
        bottomBar.setOnTabReselectListener(tabId -> {
            if(presenter != null)presenter.selectTab(tabId);
        });
    }

    /**
     * Loads the selected tab's events; dropped while the presenter is not yet delivered.
     */
    void onFilterSelected(int tabId) {
        if(presenter != null)presenter.selectTab(tabId);
    }

    /**
     * A repeat tap on the current tab reloads it like a selection.
     */
    void onFilterReselected(int tabId) {
        onFilterSelected(tabId);
    }

    /**
     * Asks for the default event when the tab shown is not the last page (as showTabEvents does).
     */
    void loadMore() {
        // Calls presenter.refresh, the same call showTabEvents makes for a page that is not the
        // last. It does nothing until the presenter is delivered.
        if(presenter != null)presenter.refresh();
    }

    /**
     * Lets the next looked-up event launch again, as a "launch" link does.
     */
    void reloadEvents() {
        // Calls presenter.loadEvents, as onNewIntent does for a link that has both eventid and
        // launch.
        if(presenter != null)presenter.loadEvents();
    }

    @OnClick(R.id.toolbar)
    public void toolbarClick(){
        Intent intent = new Intent(this, EventSearchActivity.class);
        // From Lollipop on, the search screen opens with a shared-element transition from the
        // dummy search card, matched by the transition-name string. Older versions start it
        // without options.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                    dummySearchCard,
                    getString(R.string.search_toolbar_transition));
            startActivity(intent, options.toBundle());
        }else{
            startActivity(intent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()){

            // Home behaves like a toolbar tap. Any other item shows its numeric id in a toast and
            // then goes to the default handling.
            case android.R.id.home:
                toolbarClick();
                result = true;
                break;
            default:
                Toast.makeText(this, String.valueOf(item.getItemId()), Toast.LENGTH_SHORT).show();
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    private void setupEventList(){
        eventList.setLayoutManager(new LinearLayoutManager(this));
        // The event adapter is wrapped twice: an alpha-in adapter starting at 0.25 and a scale-in
        // adapter starting at 0.92, both decelerating. The outer scale adapter is the one set on
        // the list.
        adapter = new ChirpeEventAdapter(this, this);

        eventList.addItemDecoration(new DividerItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.keyline_2)));
        alphaAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter, 0.25f);
        alphaAdapter.setInterpolator(new DecelerateInterpolator());
        scaleAdapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(alphaAdapter, 0.92f);
        scaleAdapter.setInterpolator(new DecelerateInterpolator());
        eventList.setAdapter(scaleAdapter);
        setAnimationsEnabled(false);
        // Swipe-to-refresh is disabled, so the spinner only appears through showLoading.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.events_menu, menu);
        return true;
    }

    private void setAnimationsEnabled(boolean enable){
        // With true, both wasabeef adapters animate a row only the first time it appears; with
        // false, they animate rows on every bind. showTabEvents passes false before it replaces a
        // page, while clicks and favourite toggles pass true.
        scaleAdapter.setFirstOnly(enable);
        alphaAdapter.setFirstOnly(enable);
    }

    @Override
    public void onEventClick(ChirpeEvent event, int position) {
        super.onEventClick(event, position);
        setAnimationsEnabled(true);
    }

    @Override
    protected void showMessage(String msg) {
        Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onEventStateChanged(ChirpeEvent event, boolean isChecked) {
        super.onEventStateChanged(event, isChecked);
        setAnimationsEnabled(true);
    }

    @Override
    protected Snackbar createSnackbar(String msg) {
        // An indefinite snackbar stays up, with the Cancel action launchEvent adds, until
        // launchEvent's runnable or Cancel dismisses it.
        return Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Each query parameter of the intent's data becomes a string extra; a query of
        // eventid=42&launch=1 gives eventid "42" and launch "1". The current tab id is added as
        // current_tab once the bottom bar is bound.
        if(!TextUtils.isEmpty(this.getIntent().getDataString())) {
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(this.getIntent().getDataString());
            for (int i = 0; i < sanitizer.getParameterList().size(); i++) {
                UrlQuerySanitizer.ParameterValuePair parameter = sanitizer.getParameterList().get(i);
                bundle.putString(parameter.mParameter, parameter.mValue);
            }
        }
        if(bottomBar != null)bundle.putInt("current_tab", bottomBar.getCurrentTabId());


        return bundle;
    }

    @Override
    public void showTabEvents(final List<ChirpeEvent> page, boolean isLast, int tabId) {
        // A page for a tab other than the one now selected is ignored, so a late result does not
        // replace the list the user is looking at.
        if(tabId == bottomBar.getCurrentTabId()){
            showEmptyState(page, tabId);
            setAnimationsEnabled(false);
            // After a tab change the list still holds the earlier tab's scroll state, so it is
            // saved to that tab's slot first. Moving from position 0 to 2 stores slot 0, then
            // restores slot 2 or scrolls to the top.
            if(previousTabPosition != bottomBar.getCurrentTabPosition()) {
                layoutManagerStates[previousTabPosition] = eventList.getLayoutManager().onSaveInstanceState();
            }
            adapter.replaceEvents(page);
            layoutRestored = true;
            if(layoutManagerStates[bottomBar.getCurrentTabPosition()] != null){
                eventList.getLayoutManager().onRestoreInstanceState(layoutManagerStates[bottomBar.getCurrentTabPosition()]);
            }else {
                ((LinearLayoutManager)eventList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
            Bundle intentExtras = getBundle();

            // At most one presenter call per page, in this order: the pending link id, then an
            // eventid in the current intent, then refresh when this page is not the last.
            if(!TextUtils.isEmpty(pendingEventId) && presenter != null){
                presenter.changeFilter(pendingEventId);
            }else if(intentExtras.containsKey("eventid") && presenter != null){
                presenter.changeFilter(intentExtras.getString("eventid"));
            }else if(!isLast && presenter != null){
                presenter.refresh();
            }
            previousTabPosition = bottomBar.getCurrentTabPosition();
        }
    }

    @Override
    public void showEvents(List<ChirpeEvent> events) {
        showEmptyState(events, bottomBar.getCurrentTabId());
        adapter.setEvents(events);
        // Only the first delivery before any restore applies the current tab's saved state; later
        // deliveries keep the user's scroll position.
        if(!layoutRestored){
            eventList.getLayoutManager().onRestoreInstanceState(layoutManagerStates[bottomBar.getCurrentTabPosition()]);
            layoutRestored = true;
        }
    }

    private void showEmptyState(List<ChirpeEvent> events, int tabId) {
        // An empty list switches to the empty-state view. The favourites and downloaded tabs each
        // set their own icon, hide the view, and 25 ms later fade it in with their text. Other
        // tabs show whatever icon and text the view last had.
        if(events.size() == 0){
            if(viewSwitcher.getCurrentView() != emptyState){
                viewSwitcher.showNext();
            }
            switch(tabId) {
                case R.id.tab_favorites:
                    emptyState.setVisibility(View.INVISIBLE);
                    stateFalse.setImageResource(R.drawable.ic_favorite_border);
                    new Handler().postDelayed(() -> {
                        fadeIn(emptyState);
                        emptyStateText.setText(R.string.no_favorite_events);
                    }, 25);
                    break;
                case R.id.tab_downloaded:
                    emptyState.setVisibility(View.INVISIBLE);
                    stateFalse.setImageResource(R.drawable.ic_file_download_disabled);
                    new Handler().postDelayed(() -> {
                        fadeIn(emptyState);
                        emptyStateText.setText(R.string.no_downloaded_events);
                    }, 25);
                    break;
            }
        }else if(viewSwitcher.getCurrentView() != eventList){
            viewSwitcher.showPrevious();
            emptyState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without data are ignored and the old intent is kept. Otherwise the new intent
        // replaces getIntent, so getBundle reads the new link's parameters.
        if(!TextUtils.isEmpty(intent.getDataString())){
            setIntent(intent);
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(intent.getDataString());
            // Only links with an eventid are stored. A "launch" parameter also reloads events,
            // which then filters to that id in showTabEvents.
            if(sanitizer.hasParameter("eventid")){
                pendingEventId = sanitizer.getValue("eventid");
                if(sanitizer.hasParameter("launch") && presenter != null){
                    presenter.loadEvents();
                }
            }
        }

    }

    @Override
    public void showLoading(boolean show) {
        // Skipped when the field is null, as it is after the binding's unbind clears it.
        if(swipeRefreshLayout != null)swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void updateEvent(ChirpeEvent event, boolean launch) {
        // Finds the row with List.indexOf, which matches by equals, and scrolls it to the top.
        // When launch is set, it then starts launchEvent's sync-and-open flow.
        int i = adapter.getEvents().indexOf(event);
        ((LinearLayoutManager)eventList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        if(launch)launchEvent(event);
    }

    private void fadeIn(final View view){
        // Fades from 25% to full opacity over 500 ms. The view is set VISIBLE only in
        // onAnimationEnd.
        AlphaAnimation fadeIn = new AlphaAnimation(0.25f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeIn);
    }
}
