/*
 * Hosts the session search screen inside the drawer activity: it inflates a list with separator
 * and sticky-header decorations, gets its presenter from a factory built on the event database and
 * preferences, and forwards each query change to that presenter. The presenter calls back through
 * the SessionSearchView methods to fill the adapter, drive the refresh spinner, show snackbars and
 * replace single rows after an itinerary change. The typed keyword is kept in a field so it
 * survives recreation and feeds both the load bundle and analytics. Row clicks open the detail
 * screen, and checkbox toggles go through updateItinerary.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter.SessionAdapterCallbacks;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchContract.SessionSearchPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchContract.SessionSearchView;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import com.stickyheaders.decoration.StickyHeaderDecoration;

import io.recyclerview.decoration.divider.SeparatorDecoration;
import io.recyclerview.decoration.divider.ItemPredicate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionSearchActivity extends PresenterDrawerActivity<SessionSearchPresenterImpl, SessionSearchView>
        implements SessionAdapterCallbacks, SessionSearchView {
    /**
     * Package-visible so SessionSearchItemPredicate can read item count and view types; it is
     * assigned in initList, so it is null before onCreate runs.
     */
    SessionListAdapter adapter;

    /**
     * Read only when the options menu is built; onCreate resets it to false, and the presenter
     * sets it to true when it replays a stored keyword.
     */
    private boolean searchIconified;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private SessionSearchPresenter presenter;
    /**
     * Latest query text, written on each query change and restored from saved state; analytics
     * events report this value.
     */
    private String keyword;
    /**
     * Restored instance state handed to the adapter after each result update; it stays null if
     * nothing was restored.
     */
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchIconified = false;
        // onSaveInstanceState writes this key only for a non-empty keyword, so an absent key
        // leaves keyword null.
        if (savedInstanceState!= null && savedInstanceState.containsKey("keyword")) {
            keyword = savedInstanceState.getString("keyword");
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The list is attached directly into the drawer's coordinator layout, which showSnackbar
        // also uses as its anchor.
        View contentView = inflater.inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        initList(contentView);
        setupDrawer();
    }

    private void initList(View contentView){
        recyclerView = ButterKnife.findById(contentView, R.id.generic_list);
        swipeRefresh = ButterKnife.findById(contentView, R.id.generic_swipe_refresh);

        // The predicate reads the adapter field only when test runs, so creating it before the
        // adapter is assigned below works.
        ItemPredicate itemPredicate = SessionSearchItemPredicate.create(this);

        // Pull-to-refresh is off for the user; the spinner is still shown and hidden through
        // setRefreshing.
        swipeRefresh.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list; results arrive later through showSearchResults.
        adapter = new SessionListAdapter(new ArrayList<>(), this, AppSettingsManager.getInstance(),
                LocalizedStrings.getInstance(SessionSearchActivity.this).getString(6532));
        recyclerView.addItemDecoration(new SeparatorDecoration(this, true, itemPredicate, getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);

        final StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(stickyHeaderDecoration);

        // Only onChanged is overridden, so cached headers are cleared on full data changes and not
        // on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyHeaderDecoration.clearHeaderCache();
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The Bundle copy constructor gives a separate Bundle, kept for showSearchResults to
            // restore.
            savedState = new Bundle(savedInstanceState);
        }
    }

    private void setupDrawer() {
        // The localized title is set only when there is an action bar and getNavigation returns
        // null.
        if (getSupportActionBar() != null && getNavigation() == null) {
            getSupportActionBar().setTitle(getLocalizedText(6023));
        }
    }

    @Override
    protected CallbackProvider<SessionSearchPresenterImpl> createCallbackProvider() {
        // If opening the encrypted event database throws IOException, the stack trace is printed
        // and null is returned as the provider.
        SessionSearchPresenterFactory factory = null;
        try {
            // The same preferences for this event id are passed as both the session preferences
            // and the itinerary preferences.
            factory = new SessionSearchPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    AppSettingsManager.getInstance(),
                    SessionRepository.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return factory;
    }

    @Override
    protected void onLoaded(SessionSearchPresenterImpl component) {
        // Until this runs, presenter is null, while the query listener and the toggle handlers
        // call it directly.
        presenter = component;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null or empty keyword is not saved, so a recreated onCreate finds no key.
        if (!TextUtils.isEmpty(keyword)) {
            outState.putString("keyword", keyword);
        }
    }

    @Override
    public Bundle getBundle() {
        final Bundle bundle = new Bundle();
        // The typed keyword takes precedence over the launching intent's extra: with the field
        // "ai" and extra "data" the bundle holds "ai"; with an empty field it holds "data".
        if (!TextUtils.isEmpty(keyword)) {
            bundle.putString("keyword", keyword);
        }
        else if (getIntent().hasExtra("keyword")) {
            bundle.putString("keyword", getIntent().getStringExtra("keyword"));
        }
        return bundle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_session_search).getActionView();
        searchView.setQueryHint(getLocalizedText(6243));
        // Applies the value current at menu creation; later setSearchIconified calls do not change
        // an existing SearchView.
        searchView.setIconified(searchIconified);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change starts a new search, and the presenter clears the previous
                // subscription first; the field is updated after the call, so the presenter gets
                // the text only as the argument.
                presenter.search(newText);
                keyword = newText;
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default closing transition with a fade in both directions.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setSearchIconified(boolean iconified) {
        searchIconified = iconified;
    }

    @Override
    public void showSearchResults(List<ParentSession> sessions, String keyword) {
        // New data replaces the old first, then any restored adapter state is reapplied on top of
        // it.
        adapter.updateSessions(sessions);
        adapter.restoreState(savedState);

        // Each result delivery logs a Load event with the keyword and the intent's referrer extra,
        // or an empty referrer when there is none.
        AnalyticsTracker.getInstance(SessionSearchActivity.this).trackEvent(AnalyticsEventBuilder
                .newEvent()
                .action("Load")
                .category("SessionSearch")
                .parameter(AnalyticsEventBuilder.param("SessionSearch", "Keyword", keyword))
                .referrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .build());

        AnalyticsLogger.getInstance() .logUiAction(String.format("keyword=%s", keyword), "SESSION_SEARCH", "SessionList", 0, 0, 0, "SessionList");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // swipeRefresh is null until initList runs, so a call before that is ignored.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void showSnackbar(int localeKey, int duration) {
        // The key is resolved through getLocalizedText, so callers pass a numeric locale key, not
        // text.
        Snackbar.make(parentCoordinatorLayout, getLocalizedText(localeKey), duration).show();
    }

    @Override
    public void onGroupClick(int groupPosition) {
        // Positions index adapter.getSessions() directly; a group click opens the parent's own
        // session.
        openSessionDetail(adapter.getSessions().get(groupPosition).getSession());
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        openSessionDetail(adapter.getSessions().get(groupPosition).getChildren().get(childPosition));
    }

    @Override
    public void onGroupToggle(int groupPosition, boolean isChecked) {
        // A child position of -1 makes the presenter treat this as a group-row toggle.
        updateItinerary(groupPosition, -1, adapter.getSessions().get(groupPosition).getSession(), isChecked);
    }

    @Override
    public void onChildSelected(int groupPosition, int childPosition, boolean selected) {
        updateItinerary(groupPosition, childPosition, adapter.getSessions().get(groupPosition).getChildren().get(childPosition), selected);
    }

    @Override
    public void replaceParentSession(int groupPosition, ParentSession session) {
        // The adapter's list is changed in place and only that group is notified, so groupPosition
        // must still point at the same row as when the toggle started.
        adapter.getSessions().set(groupPosition, session);
        adapter.notifyGroupChanged(groupPosition);
    }

    @Override
    public void replaceSession(int groupPosition, int childPosition, Session session) {
        // Same in-place rule for a child: both positions must still match the current adapter
        // list.
        adapter.getSessions().get(groupPosition).getChildren().set(childPosition, session);
        adapter.notifyChildChanged(groupPosition, childPosition);
    }

    private void openSessionDetail(Session session) {
        Intent intent = new Intent(this, SessionDetailActivity.class);
        // animate_exit and session are the extras passed to the detail screen.
        intent.putExtra("animate_exit", true);
        intent.putExtra("session", session);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void updateItinerary(int groupPosition, int childPosition, Session session, boolean isChecked) {
        // The presenter call comes first; the analytics event name and logger action then follow
        // isChecked, add or remove.
        presenter.toggleItinerary(groupPosition, childPosition, session , isChecked);
        final String eventName = isChecked ? "AddToItinerary" : "RemoveFromItinerary";
        AnalyticsTracker.getInstance(SessionSearchActivity.this).trackEvent(AnalyticsEventBuilder
                .newEvent()
                .action(eventName)
                .category("SessionSearch")
                .parameter(AnalyticsEventBuilder.param("SessionSearch", "Keyword", keyword))
                .label(String.valueOf(session.getSessionId()))
                .build());

        AnalyticsLogger.getInstance().logUiAction("(null)", isChecked ? "ADDTOITINERARY" : "REMOVEFROMITINERARY", "SessionList",0, 0, session.getSessionId(), "SessionList");
    }
}
