/*
 * Fragment that lists an event's maps and opens the tapped one in MapActivity. newInstance stores
 * the event id in the arguments, and createLoaderFactory later reads it to open the event's
 * encrypted database for the presenter factory. The presenter then pushes maps through showMaps
 * and the refresh state through setRefreshing. MapsAdapter reports taps back through onItemClick,
 * which looks up the map by its position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

public class MapListFragment
        extends MvpFragment<MapListReversedPresenter, MapListContract.MapListView>
        implements MapsAdapter.ItemClickListener, MapListContract.MapListView {

    /**
     * The key chirpeevent must match the key that createLoaderFactory reads.
     */
    public static MapListFragment newInstance(String eventId) {
        final MapListFragment instance = new MapListFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("chirpeevent", eventId);
        instance.setArguments(arguments);
        return instance;
    }

    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.generic_list)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    MapListContract.MapListPresenter presenter;
    private MapsAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding comes first because setupRecyclerView uses the bound swipe layout and list.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView(view);
        setHasOptionsMenu(true);
        return view;
    }

    private void setupRecyclerView(View view) {
        // The user cannot pull to refresh, but setRefreshing can still show the spinner.
        swipeRefreshLayout.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new MapsAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL, 0f));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // After onDestroyView the binding has nulled the layout field, so calls that arrive then
        // are ignored.
        if (getView() != null && null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showMaps(List<Map> maps) {
        // The adapter keeps this list reference and redraws every row.
        adapter.setMaps(maps);
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onItemClick(int position) {
        final Map map = adapter.getItem(position);

        final AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        // Logs the tap with the map's id before navigating.
        analyticsLogger.logUiAction("MapId=" + map.getId(), "FLOORPLAN", "MapList", 0, 0, 0, "MapList");

        final Intent mapIntent = new Intent(getActivity(), MapActivity.class);
        mapIntent.putExtra("animate_exit", true);
        mapIntent.putExtra("map", map);
        startActivity(mapIntent);
        // Called right after startActivity so the custom open animations replace the default
        // transition.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views so they are not held beyond the view's lifetime. The
        // fragment is then handed to the application's ref watcher.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    @Override
    protected CallbackProvider<MapListReversedPresenter> createLoaderFactory() {
        // Returns null when the fragment has no arguments or when opening the database throws
        // IOException.
        if (getArguments() != null) {
            final String eventId = getArguments().getString("chirpeevent");
            try {
                return (new MapListReversedPresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void setPresenter(MapListReversedPresenter presenter) {
        // The field is typed as the contract presenter, so MapListReversedPresenter must be
        // assignable to it.
        this.presenter = presenter;
    }
}
