/*
 * Screen listing the booths starred for one event. newInstance stores the event id in the
 * arguments and onCreate reads it back. createLoaderFactory opens that event's encrypted database
 * and preferences to build the presenter, which arrives later through onDataLoaded. Star and
 * visited taps from the adapter go to the presenter and are logged. The presenter answers through
 * the view methods, which update the adapter. Opening a booth starts the detail screen for a
 * result, and the result then removes or replaces that row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor.ExhibitorContract.ExhibitorPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor.ExhibitorContract.ExhibitorView;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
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

import java.io.IOException;
import java.util.List;

public class MyExhibitorsFragment extends MvpFragment<MyExhibitorPresenter, MyExhibitorContract.View> implements MyExhibitorAdapter.ExhibitorActionListener, MyExhibitorContract.View {
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindDimen(R.dimen.tile_height)
    int navAdHeight;
    /**
     * Links startActivityForResult in onBoothClicked to the check in onActivityResult.
     */
    private static final int DETAIL_REQUEST_CODE = 22;

    private String eventId;
    private Unbinder unbinder;

    MyExhibitorAdapter adapter;

    MyExhibitorContract.Presenter presenter;

    public static MyExhibitorsFragment newInstance(String chirpeEventId) {
        MyExhibitorsFragment fragment = new MyExhibitorsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("chirpeevent", chirpeEventId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView(view);

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    protected CallbackProvider<MyExhibitorPresenter> createLoaderFactory() {
        // If opening the event database throws IOException, the stack trace is printed and null is
        // returned instead of a provider.
        MyExhibitorPresenterProvider provider = null;
        try {
            provider = new MyExhibitorPresenterProvider(
                    EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId),
                    PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                    PreferenceStore.getInstance(getContext()).getPrefs(eventId)
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return provider;
    }


    @Override
    protected void onDataLoaded(MyExhibitorPresenter item) {
        // presenter is null until this runs, so star and visited callbacks rely on loading having
        // finished.
        presenter = item;
    }

    private void setupRecyclerView(View view) {
        // The pull gesture is turned off; the refresh spinner is driven only through setLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new MyExhibitorAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls recyclerView and swipeRefreshLayout, which is why setLoading checks them
        // for null.
        unbinder.unbind();
        A2zApplication.get(getActivity()).watchForLeaks(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, if the detail screen returns updated=true with position 3 and a booth no
        // longer starred, row 3 is removed. If the booth is still starred, row 3 is replaced with
        // it.
        if (resultCode == Activity.RESULT_OK
                && requestCode == DETAIL_REQUEST_CODE) {
            if (data.getBooleanExtra("updated", false) &&
                    data.getExtras().containsKey("position") &&
                    data.getExtras().containsKey("booth")) {
                int position = data.getExtras().getInt("position");
                // The video flag is read from the current row before it changes, because the
                // result carries only the booth.
                boolean hasVideo = adapter.getItem(position).second;
                Booth booth = data.getExtras().getParcelable("booth");
                if (!booth.isStarred()) {
                    adapter.removeItem(position);
                } else {
                    adapter.setItem(position, new Pair<>(booth, hasVideo));
                }
            }


        }
    }

    @Override
    public void onBoothClicked(Booth booth, int position) {
        Intent detailIntent = new Intent(getActivity(), ExhibitorProfileActivity.class);
        detailIntent.putExtra("animate_exit", true);
        detailIntent.putExtra("booth", booth);
        detailIntent.putExtra("position", position);
        startActivityForResult(detailIntent, DETAIL_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    public void onStarChanged(Booth booth, boolean starred, int position) {
        presenter.setFavorite(booth, starred, position);
        // The analytics action name reflects the new state of the star.
        String action = starred ? "AddToExpoPlan" : "RemoveFromExpoPlan";
        AnalyticsTracker.getInstance(getContext()).insertRow(AnalyticsEventBuilder.builder()
                .action(action)
                .screen("MyExhibitors")
                .section("MyExhibitors")
                .itemId(String.valueOf(booth.getId()))
                .build());
        // Adding and removing go to different logger calls, and only the removal passes the
        // literal "(null)" text and a zero count.
        if (starred) {
            AnalyticsLogger.getInstance().logAddToExpoPlan("MyExhibitors", booth.getId(), booth.getExhibitorId(), "MyExhibitors");
        } else {
            AnalyticsLogger.getInstance().logUiAction("(null)", "REMOVEFROMEXPOPLAN", "MyExhibitors", booth.getId(), booth.getExhibitorId(), 0, "MyExhibitors");
        }
    }

    @Override
    public void onVisitedChanged(Booth booth, boolean visited, int position) {
        presenter.setVisited(booth, visited, position);
        String action = visited ? "BoothVisited" : "BoothUnVisited";
        AnalyticsTracker.getInstance(getContext()).insertRow(AnalyticsEventBuilder.builder().action(action).screen("MyExhibitors").section("MyExhibitors").itemId(String.valueOf(booth.getId())).build());
    }

    @Override
    public void setLoading(boolean active) {
        if (getView() == null || swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void showExhibitors(List<Pair<Booth, Boolean>> exhibitors) {
        adapter.setExhibitors(exhibitors);
    }

    @Override
    public void insertExhibitor(Pair<Booth, Boolean> item, int position) {
        adapter.setItem(position, item);
    }

    @Override
    public void removeExhibitor(Pair<Booth, Boolean> item, int position) {
        adapter.removeItem(position);
    }

    @Override
    public void showEmptyState() {
    }

    /**
     * The remaining view methods are aliases: booths, favorite and unfavorite updates reuse the
     * calls above, and showError falls through to showEmptyState.
     */
    @Override
    public void showBooths(List<Pair<Booth, Boolean>> booths) {
        showExhibitors(booths);
    }

    @Override
    public void showError() {
        showEmptyState();
    }

    @Override
    public void showFavorited(Pair<Booth, Boolean> item, int position) {
        insertExhibitor(item, position);
    }

    @Override
    public void showUnfavorited(Pair<Booth, Boolean> item, int position) {
        removeExhibitor(item, position);
    }

    @Override
    protected void onAdClosed() {
        // Removes the bottom padding that onViewCreated reserved for the navigation ad.
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (shouldShowNavAd()) {
            // Reserves one tile height at the bottom so the last rows are not hidden behind the
            // ad.
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
        }
    }

    @Override
    public Bundle getBundle() {
        // A new empty Bundle is returned on each call.
        return new Bundle();
    }

    @Override
    protected void onVisible() {
        AnalyticsTracker.getInstance(getContext()).insertRow(AnalyticsEventBuilder.builder().action("Load")
                .screen("MyExhibitors")
                .section("MyExhibitors")
                .referrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
                .build());
        AnalyticsLogger.getInstance().logUiAction("", "VIEWEXPOPLAN", "ExpoPlan", 0, 0, 0, "ExpoPlan");
    }
}
