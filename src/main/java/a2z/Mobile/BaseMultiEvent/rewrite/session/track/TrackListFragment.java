/*
 * Shows the event's tracks in a list and opens the session list for a tapped track. onCreate opens
 * the event's encrypted database and builds a presenter on it. onViewCreated attaches this
 * fragment as the presenter's view, which starts the query, and the presenter calls back
 * setRefreshing and showTracks. onDestroyView detaches the presenter, and the scroll position is
 * kept across pauses and re-creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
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

public class TrackListFragment extends Fragment implements TrackAdapter.OnItemClickListener, TrackContract.TrackView {

    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;

    TrackContract.TrackPresenter presenter;

    private TrackAdapter adapter;
    private Unbinder unbinder;
    /**
     * Scroll state taken on pause or from the saved bundle; showTracks reapplies it after each
     * load so the list keeps its position.
     */
    private Parcelable layoutManagerState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String eventId = getArguments().getString("chirpeevent");
            // The presenter is built only when none is set; if opening the database throws,
            // presenter stays null and no load is started.
            if(presenter == null) {
                try {
                    presenter = new TrackListPresenter(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);

        unbinder = ButterKnife.bind(this, v);

        setupList(v);
        setHasOptionsMenu(true);

        // Restores scroll state after re-creation; with no saved entry, the value kept from
        // onPause stays.
        if(savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Taken on pause so onSaveInstanceState has a state even if the list is already gone.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            // Passing a null bundle makes the presenter run the track query every time the view is
            // created.
            presenter.onLoadFinished(this, null);
        }
    }

    private void setupList(View v) {
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        adapter = new TrackAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(v.getContext(), LinearLayoutManager.VERTICAL, 0.0F));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Prefers the state kept from onPause and reads the list live only when none was kept and
        // the view still exists.
        if(layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else  if(recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    /**
     * Puts the event id in the arguments so it survives re-creation, when the system builds the
     * fragment through the empty constructor.
     */
    public static TrackListFragment newInstance(String chirpeEventId) {
        TrackListFragment fragment = new TrackListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", chirpeEventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Ignores calls arriving after the view is destroyed, when unbind has already set the
        // layout to null.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public void showTracks(List<Track> tracks) {
        adapter.setTracks(tracks);
        if(layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
    }

    @Override
    public void showError() {
        // Load errors are not shown to the user.
    }

    @Override
    public void onItemClick(int position) {
         // The Track is passed as an intent extra, which requires Track to be Parcelable or
         // Serializable.
         Track track = adapter.getItem(position);

        Intent i = new Intent(getActivity(),SessionListActivity.class);
        i.putExtra("track",track);
        i.putExtra("animate_exit",true);
        getActivity().startActivity(i);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared, then the presenter drops this view and unsubscribes, so a query still
        // running does not call back here.
        unbinder.unbind();
        if (presenter != null) {
            presenter.onLoadStarted();
        }
        // Registers this fragment with the application's ref watcher so it is checked for leaks
        // once its view is gone.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

}
