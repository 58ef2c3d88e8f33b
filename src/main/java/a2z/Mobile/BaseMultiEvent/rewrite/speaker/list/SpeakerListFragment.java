/*
 * Speaker list screen. createLoaderFactory supplies the presenter factory for the base
 * MvpFragment, and onDataLoaded receives the presenter. setLoading, showSpeakers and showError
 * implement the SpeakerListView side. Typing in the search view lowercases the text and passes it
 * to presenter.search, and getBundle hands the current term to the presenter. Scroll state and
 * search term are saved and restored across recreation, and tapping a row opens
 * SpeakerProfileActivity with the speaker as a parcel.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerAdapter.SpeakerItemClickListener;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListContract.SpeakerListPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListContract.SpeakerListView;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public class SpeakerListFragment extends MvpFragment<SpeakerListPresenterImpl, SpeakerListView>
        implements SpeakerItemClickListener, SpeakerListView {

    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    private SpeakerAdapter adapter;
    private String eventId;
    /**
     * Scroll state captured in onPause or read back from saved state; it is reapplied after every
     * showSpeakers, since nothing here clears it.
     */
    private Parcelable layoutManagerState;
    private SpeakerListPresenter presenter;

    private Unbinder unbinder;
    SearchView searchView;
    /**
     * Holds the lower-cased text while typing, or the saved search view text after recreation.
     */
    String searchQuery;

    public SpeakerListFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key matches newInstance; without arguments eventId stays null, and that null is
            // what the database open receives.
            eventId = getArguments().getString("chirpeevent");
        }
    }

    public static SpeakerListFragment newInstance(String eventId) {
        SpeakerListFragment fragment = new SpeakerListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView(view);
        // Without this the fragment never gets onCreateOptionsMenu, so the search view is never
        // created.
        setHasOptionsMenu(true);
        // Kept for getBundle and for restoring the search view once the menu exists.
        if (savedInstanceState != null && savedInstanceState.containsKey("search_term")) {
            searchQuery = savedInstanceState.getString("search_term");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return view;
    }

    @Override
    protected CallbackProvider<SpeakerListPresenterImpl> createLoaderFactory() {
        // On IOException the error is printed and null is returned as the factory.
        SpeakerListPresenterFactory factory = null;
        try {
            factory = new SpeakerListPresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId));
        } catch ( java.io.IOException  e) { e.printStackTrace(); }
        return factory;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snapshot is taken on pause so that onSaveInstanceState and later showSpeakers calls
        // can use it even after the views are gone.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
     }

    @Override
    protected void onDataLoaded(SpeakerListPresenterImpl presenter) {
        // Kept for the search calls made from the query listener.
        this.presenter = presenter;
    }


    /**
     * Recycler view helper method.
     *
     * @param view View that holds recyclerview.
     */
    private void setupRecyclerView(View view) {
        // Pull gestures are disabled for the user; the layout is still driven by setLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The fragment itself is the click listener, so taps arrive in onItemClick.
        adapter = new SpeakerAdapter(this, view.getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(),
                1, (int) getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            // Applied here right away, and again from layoutManagerState once data arrives in
            // showSpeakers.
            recyclerView.getLayoutManager().onRestoreInstanceState(savedInstanceState.getParcelable("layout_manager_state"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty query is saved, taken from the search view as typed rather than
        // lower-cased.
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
            outState.putString("search_term", searchView.getQuery().toString());
        }

        // The onPause snapshot wins; otherwise the live layout manager is asked, if the views
        // still exist.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Ignored when there is no view or when unbind has cleared the bound field.
        if (getView() == null || swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showSpeakers(List<SessionSpeaker> speakers) {
        adapter.setSpeakers(speakers);
        // Scroll state is put back after each new list, including search results.
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public Bundle getBundle() {
        Bundle params = TextUtils.isEmpty(searchQuery) ? new Bundle() : new Bundle();
        // Only a non-empty term is passed on, under the same "search_term" key used for saved
        // state.
        if (!TextUtils.isEmpty(searchQuery)) {
            params.putString("search_term", searchQuery);
        }
        return params;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The hint comes from localized strings by numeric id.
        searchView.setQueryHint(LocalizedStrings.getInstance(getContext()).getString(6243));

        if (!TextUtils.isEmpty(searchQuery)) {
            // Restoring a saved term is posted to the search view's message queue rather than done
            // during menu creation.
            searchView.post(ReloadTask.create(this));
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView carry out its default submit handling;
                // filtering already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored and searched lower-cased; presenter must be set before typing or this
                // throws.
                searchQuery = newText.toLowerCase();
                presenter.search(newText.toLowerCase());
                return true;
            }
        });
    }

    // Puts the saved search query back into the search view.
    static void restoreSearchQuery(SpeakerListFragment fragment) {
        // Passing false sets the text without submitting it; the query text listener still sees
        // the change.
        fragment.searchView.setQuery(fragment.searchQuery, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls recyclerView and swipeRefreshLayout, which setLoading and
        // onSaveInstanceState check for.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onItemClick(int position) {
        // The position is used exactly as the row's click reported it.
        SessionSpeaker sessionSpeaker = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), SpeakerProfileActivity.class);
        // SpeakerProfileActivity prefers the "speaker" parcel, so the profile shows without a
        // database lookup.
        intent.putExtra("animate_exit", true);
        intent.putExtra("speaker", sessionSpeaker);
        getActivity().startActivity(intent);
        // Custom open animations replace the default transition for this start.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
