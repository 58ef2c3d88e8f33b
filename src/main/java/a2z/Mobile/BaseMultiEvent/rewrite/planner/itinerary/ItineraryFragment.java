/*
 * Hosts the itinerary list. It builds the RecyclerView with an ItineraryAdapter, a separator
 * decoration and a sticky-header decoration, then gets an ItineraryPresenter through the loader
 * factory. That presenter is built from the encrypted per-event database and per-event
 * preferences, and it fills the adapter through the View2 callbacks. Row taps open a session
 * detail or appointment screen, while check toggles go to the presenter and are logged to
 * analytics. Scroll position, captured on pause, and a copy of the saved instance bundle are both
 * applied in restoreLayout, which the presenter calls when a load completes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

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
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.stickyheaders.decoration.StickyHeaderDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryFragment extends MvpFragment<ItineraryPresenter, ItineraryContract.View2> implements ItineraryContract.View2, SessionListAdapter.SessionAdapterCallbacks {

    /**
     * Argument key for the event id. The database, preferences and contact id are all looked up by
     * that id.
     */
    private static final String ARGUMENT_EVENT_ID = "chirpeevent";

    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by the generated binding as a pixel size and used as bottom padding while the nav ad
     * shows.
     */
    @BindDimen(R.dimen.tile_height) int navAdHeight;

    private Unbinder unbinder;
    private String eventId;
    private ItineraryContract.Presenter presenter;
    /**
     * Set from the saved instance in onCreateView or on every pause, written out in
     * onSaveInstanceState and applied in restoreLayout.
     */
    private Parcelable layoutManagerState;
    /**
     * Copy of the instance bundle taken in onViewCreated and handed to the adapter once a load
     * finishes. It stays null on first creation.
     */
    private Bundle savedState;
    /**
     * Package-private so HeaderDecorationCallback can read the row count and view types.
     */
    ItineraryAdapter adapter;

    public static ItineraryFragment newInstance(String eventId) {
        ItineraryFragment fragment = new ItineraryFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments eventId stays null, and every per-event lookup receives null.
        if (getArguments() != null) {
            eventId = getArguments().getString(ARGUMENT_EVENT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before setupList, which uses recyclerView and swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        setupList(view);
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("layout_manager_state")) {
                layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
            }
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Capturing on every pause means a reload after returning restores the position held when
        // the screen was last left.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        }

        // The adapter writes its own state into the same bundle, and that bundle returns as
        // savedState in onViewCreated.
        adapter.saveState(outState);
    }

    @Override
    protected CallbackProvider<ItineraryPresenter> createLoaderFactory() {
        // The same per-event preferences object is passed as both the favourites and the itinerary
        // preferences. If opening the event database throws, the trace is printed and null is
        // returned.
        try {
            return new ItineraryPresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId),
                    PreferenceStore.getInstance(getContext()).getPrefs(eventId), PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                    SessionRepository.getInstance(), AppSettingsManager.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void bindPresenter(ItineraryPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupList(View view) {
        // Pull-to-refresh is switched off, but the presenter still shows and hides the spinner
        // through setRefreshing.
        swipeRefreshLayout.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter starts empty and receives the contact id stored for this event.
        adapter = new ItineraryAdapter(new ArrayList<>(), this, AppSettingsManager.getInstance(), LocalizedStrings.getInstance(getContext()).
                getText(6532), PreferenceStore.
                getInstance(getContext()).getString2(eventId, "contact_id"));

        // The predicate only dereferences the adapter when the decoration asks, and the adapter
        // field was assigned just above.
        io.recyclerview.decoration.divider.ItemPredicate adapterCallback = HeaderDecorationCallback.create(this);
        recyclerView.addItemDecoration(new io.recyclerview.decoration.divider.SeparatorDecoration(view.getContext(), true, adapterCallback, getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);

        // The sticky decoration caches header views built from the adapter. The observer drops
        // that cache on a full data change so headers are rebuilt from the new items.
        StickyHeaderDecoration stickyDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(stickyDecoration);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.clearHeaderCache();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        A2zApplication.getComponent(getActivity()).inject(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Presenter callbacks can arrive after the view is gone, and unbinding sets
        // swipeRefreshLayout to null.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showItems(List<ItineraryItem> items) {
        adapter.updateSessions(items);
    }

    @Override
    public void removeItem(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void clearItems() {
        adapter.clear();
    }

    @Override
    public void restoreLayout() {
        // Scroll position is restored only while the list is bound and a state was captured. The
        // adapter then restores from savedState, which may be null.
        if (recyclerView != null && layoutManagerState != null) recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);

        adapter.setRestoring(true);
        adapter.restoreState(savedState);
    }

    @Override
    public void addItem(int position, ItineraryItem item, int track) {
        adapter.addItem(position, item, track);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bottom padding of one tile height keeps the last rows clear of the nav ad, and
        // onAdClosed sets it back to zero.
        if (shouldShowNavAd()) {
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
        }

        if (savedInstanceState != null) {
            // A copy is kept because the bundle is used later, when the presenter finishes
            // loading.
            savedState = new Bundle(savedInstanceState);
        }
    }

    @Override
    protected void onAdClosed() {
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * A new empty bundle is returned on every call.
     */
    @Override public Bundle getBundle() {
        return new Bundle();
    }

    @Override protected void onVisible() {
        // The referrer comes from the fragment arguments and falls back to an empty string.
        // getArguments is dereferenced here without a null check.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEventBuilder.builder()
                .setAction("Load")
                .setScreen("MyItinerary")
                .setCategory("MyItinerary")
                .setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
                .build());

        AnalyticsLogger.getInstance().logUiAction("", "VIEWITINERARY", "ItineraryList", 0, 0, 0, "ExpoPlan");
    }

    /**
     * Positions index the adapter's item list. A row holding an appointment opens the appointment
     * editor, and any other row opens the detail of its wrapped session.
     */
    @Override public void onGroupClick(int position) {
        ItineraryItem item = adapter.getItems().get(position);
        if (item.getAppointment() != null) {
            openAppointment(item.getAppointment());
        } else {
            Session session = item.getSession().getSession();
            openSessionDetail(session);
        }
    }

    @Override public void onChildClick(int parentPosition, int childPosition) {
        ItineraryItem parentItem = adapter.getItems().get(parentPosition);
        // The child session is picked from the parent row's child list by its index.
        Session session = parentItem.getChildSessions().get(childPosition);
        openSessionDetail(session);
    }

    @Override public void onGroupToggle(int position, boolean isChecked) {
        ItineraryItem item = adapter.getItems().get(position);
        // Passing -1 as track marks a group-level toggle, so the presenter re-reads the parent
        // session by code.
        updateItinerary(position, -1, item.getSession().getSession(), isChecked);
    }

    @Override public void onChildSelected(int parentPosition, int childPosition, boolean isChecked) {
        ItineraryItem parentItem = adapter.getItems().get(parentPosition);
        // The child index is passed as the track, so the presenter re-reads the parent session by
        // track.
        updateItinerary(parentPosition, childPosition, parentItem.getChildSessions().get(childPosition), isChecked);
    }

    private void openSessionDetail(Session session) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        // Both launchers set the exit-animation flag and apply the open transition right after
        // startActivity.
        intent.putExtra("animate_exit", true);
        intent.putExtra("session", session);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void openAppointment(Appointment appointment) {
        Intent appointmentIntent = new Intent(getActivity(), AppointmentActivity.class);
        appointmentIntent.putExtra("animate_exit", true);
        // Asks the appointment screen to open the appointment for editing.
        appointmentIntent.putExtra("open_for_update", true);
        appointmentIntent.putExtra("appointment", appointment);
        startActivity(appointmentIntent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void updateItinerary(int position, int track, Session session, boolean isChecked) {
        // The presenter applies the change asynchronously. The analytics event is sent at once,
        // whatever the outcome, with the session id as its label.
        presenter.updateSession(position, track, session, isChecked);

        String action = isChecked ? "AddToItinerary" : "RemoveFromItinerary";
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEventBuilder.builder()
                .setAction(action)
                .setScreen("MyItinerary")
                .setCategory("MyItinerary")
                .setLabel(String.valueOf(session.getId()))
                .build());
    }
}
