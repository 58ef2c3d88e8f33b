/*
 * Shows one page of sessions as an expandable list of parent sessions with their child sessions,
 * fed by a ParentChildPresenter built from the factory in createLoaderFactory. Fragment arguments
 * carry the event id and either a date sort id or a Track. The presenter pushes whole lists into
 * showSessions and single replacements into replaceParent and replaceSession. Taps and star
 * toggles come back from SessionListAdapter as parent and child indexes, which open the detail
 * screen or pass itinerary changes to the presenter and analytics. Scroll position and adapter
 * state are saved across pauses and recreation, then reapplied once data arrives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.stickyheaders.decoration.StickyHeaderDecoration;

import io.recyclerview.decoration.divider.ItemPredicate;
import io.recyclerview.decoration.divider.SeparatorDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionListFragment
        extends MvpFragment<ParentChildPresenter, ParentChildContract.ParentChildView>
        implements SessionListAdapter.SessionAdapterCallbacks, ParentChildContract.ParentChildView {

    /**
     * Copy of the bundle from onViewCreated, handed to the adapter after each list update; it
     * stays null on a fresh start.
     */
    private Bundle savedState;
    /**
     * Read from the arguments. When the fragment is built with a Track, no date_sort_id is stored,
     * so Bundle.getInt gives 0.
     */
    private int dateSortId;
    /**
     * Set by hideSearch and read only when the options menu is built, so it hides the search item
     * from the next menu creation on.
     */
    private boolean searchHidden;
    private SearchView searchView;
    private Unbinder unbinder;
    private String eventId;
    private ParentChildContract.ParentChildPresenterBase presenter;
    /**
     * Scroll state captured in onPause or read from saved state, then reapplied in showSessions
     * once rows exist.
     */
    private Parcelable layoutManagerState;
    SessionListAdapter adapter;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindDimen(R.dimen.tile_height) int navAdHeight;

    @Override protected void onAdClosed() {
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A bottom padding of one tile height is added while the nav ad shows; onAdClosed resets
        // the padding to zero.
        if (shouldShowNavAd()) {
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
        }
        if (savedInstanceState != null) {
            savedState = new Bundle(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHidden = false;
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
            dateSortId = getArguments().getInt("date_sort_id");
        }
    }

    /**
     * Both factories store the event under the chirpeevent key. This one adds the date sort id and
     * the other adds a Track; neither stores trackid.
     */
    public static SessionListFragment newInstance(String eventId, Integer position) {
        SessionListFragment f = new SessionListFragment();
        Bundle b = new Bundle();
        b.putString("chirpeevent", eventId);
        b.putInt("date_sort_id", position);
        f.setArguments(b);
        return f;
    }

    public static SessionListFragment newInstance(String eventId, Track track) {
        SessionListFragment f = new SessionListFragment();
        Bundle b = new Bundle();
        b.putString("chirpeevent", eventId);
        b.putParcelable("track", track);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupList(v);
        setHasOptionsMenu(true);
        // Only the saved scroll state is read here; the full bundle is copied in onViewCreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so that a later showSessions reapplies this scroll position.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override protected CallbackProvider<ParentChildPresenter> createLoaderFactory() {
        // If a presenter is already set, no new factory is needed, so null is returned.
        if (presenter != null) {
            return null;
        }
        try {
            // The same preferences object is passed for two parameters. An IOException while
            // opening the event database is printed and leads to a null factory.
            return new ParentChildPresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId),
                                                   PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                                                   PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                                                   dateSortId,
                                                   AppSettingsManager.getInstance(),
                                                   SessionRepository.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override protected void setPresenter(ParentChildPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupList(View view) {
        // Pull-to-refresh is disabled here and is never turned back on in this class.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new SessionListAdapter(new ArrayList<ParentSession>(), this,
                                         AppSettingsManager.getInstance(),
                                         LocalizedStrings.getInstance(getContext()).getLocalizedText(6532));
        // true when a next item exists and has view type 0
        ItemPredicate predicate = position -> position + 1 < adapter.getItemCount()
                && adapter.getItemViewType(position + 1) == 0;
        // The true flag and the keyline_2 dimension go straight to SeparatorDecoration; the
        // predicate decides, for each position, whether the separator applies.
        recyclerView.addItemDecoration(new SeparatorDecoration(view.getContext(),
                                                               true,
                                                               predicate,
                                                               getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);

        // Sticky headers appear only on track pages. Since newInstance stores track but never
        // trackid, the Track factory is what turns them on here.
        if (getArguments() != null && (getArguments().containsKey("track") || getArguments().containsKey("trackid"))) {
            final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            // The header cache is cleared on onChanged, so headers are rebuilt after a full data
            // change.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    decoration.clearHeaderCache();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
            outState.putString("search_term", searchView.getQuery().toString());
        }
        // The state captured in onPause is preferred; the live layout manager is read only when
        // none was captured.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    @Override public void onRefreshChanged(boolean refreshing) {

    }

    @Override
    public void showSessions(List<ParentSession> sessions) {
        // Order matters: rows must be in the adapter before the scroll state and adapter state are
        // restored, or there would be no positions to return to.
        adapter.updateSessions(sessions);
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
        adapter.restoreState(savedState);
    }

    /**
     * Pull-to-refresh is off on this page, so there is no spinner to show.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Load errors are not shown to the user; the page stays as it was.
     */
    @Override
    public void showError() {
    }

    /**
     * True when a next row exists and is a parent row, so a separator goes below this one.
     */
    boolean isStickyHeader(int position) {
        return position + 1 < adapter.getItemCount() && adapter.getItemViewType(position + 1) == 0;
    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void hideSearch() {
        searchHidden = true;
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.session_menu, menu);
        menu.findItem(R.id.action_search).setVisible(!searchHidden);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivityForResult(new Intent(getActivity(), SessionSearchActivity.class),
                                       29);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            case R.id.action_expand_collapse:
                // The item's checked flag records whether the list is expanded. When unchecked, a
                // tap expands all, swaps to the unfold-less icon and flips the flag to checked;
                // the next tap collapses all and flips it back.
                if (item.isChecked()) {
                    adapter.collapseAll();
                    item.setIcon(R.drawable.unfold_more_horizontal);
                } else {
                    adapter.expandAll();
                    item.setIcon(R.drawable.unfold_less_horizontal);
                }
                item.setChecked(! item.isChecked());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound, and the adapter and search view are dropped, when the view goes away;
        // a later onCreateView binds new views and builds a new adapter.
        unbinder.unbind();
        adapter = null;
        searchView = null;
        A2zApplication.getAppComponent(getActivity()).inject(this);
    }

    @Override public Bundle getBundle() {
        // Same narrowing as the activity's getBundle, but read from the fragment arguments; with
        // no arguments the result is empty.
        Bundle loaded = (getArguments() == null) ? new Bundle() : getArguments();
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
    public void onGroupClick(int parentIndex) {
        // Indexes into the adapter's parent list; a tap on a parent opens that parent's own
        // session.
        openSessionDetail(adapter.getParentSessions().get(parentIndex).getSession());
    }

    @Override
    public void onChildClick(int parentIndex, int childIndex) {
        openSessionDetail(adapter.getParentSessions().get(parentIndex).getChildSessions().get(childIndex));
    }

    @Override
    public void onGroupToggle(int parentIndex, boolean selected) {
        // A childIndex of -1 marks a toggle on the parent session itself.
        updateItinerary(parentIndex,
                        -1,
                        adapter.getParentSessions().get(parentIndex).getSession(),
                        selected);
    }

    @Override
    public void onChildSelected(int parentIndex, int childIndex, boolean selected) {
        updateItinerary(parentIndex,
                        childIndex,
                        adapter.getParentSessions().get(parentIndex).getChildSessions().get(childIndex),
                        selected);
    }

    @Override
    public void replaceParent(int adapterPosition, ParentSession session) {
        // The first parameter is used as an index into the parent list. The entry is replaced in
        // place and only that parent is notified, so the rest of the list is not rebuilt.
        adapter.getParentSessions().set(adapterPosition, session);
        adapter.notifyParentChanged(adapterPosition);
    }

    @Override
    public void replaceSession(int parentPosition, int childPosition, Session session) {
        // The child is swapped inside its parent's own list, then only that child is redrawn.
        adapter.getParentSessions().get(parentPosition).getChildSessions().set(childPosition, session);
        adapter.notifyChildChanged(parentPosition, childPosition);
    }

    private void openSessionDetail(Session session) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        // The detail screen receives the Session itself and an animate_exit flag, and the
        // open/exit animation pair is applied right after it starts.
        intent.putExtra("animate_exit", true);
        intent.putExtra("session", session);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void updateItinerary(int parentIndex, int childIndex, Session session, boolean add) {
        // The presenter is told first. Analytics then record the add or remove, with the session
        // id as the event label and in the UI action log.
        presenter.onSessionChecked(parentIndex, childIndex, session, add);
        String label = add ? "AddToItinerary" : "RemoveFromItinerary";
        AnalyticsTracker.getInstance(getContext())
                .trackEvent(AnalyticsEventBuilder.builder().action(label).category("SessionList")
                                .screen("SessionList").label(String.valueOf(session.getSessionId())).build());
        AnalyticsLogger.getInstance().logUiAction("(null)",
                                                  add ? "ADDTOITINERARY" : "REMOVEFROMITINERARY",
                                                  "SessionList",
                                                  0,
                                                  0,
                                                  session.getSessionId(),
                                                  "SessionList");
    }
}
