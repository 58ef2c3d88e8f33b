/*
 * Fragment that shows the event's video libraries and lets the user search them and play a video.
 * createLoaderFactory opens the event's encrypted database, named by the chirpeevent argument, and
 * hands it to a VideoPresenterFactory; the resulting presenter is stored through setPresenter and
 * drives this fragment through the VideoView methods. onCreateView binds the views and builds the
 * list, the options menu sends every change of the search text to the presenter, and a row tap
 * logs analytics and opens the video URL in an external player.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.Event4261.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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

import java.io.IOException;
import java.util.List;

public class VideoListFragment extends MvpFragment<VideoListPresenter, VideoContract.VideoView>
        implements VideoAdapter.ItemClickListener, VideoContract.VideoView {

    private SearchView searchView;
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private VideoAdapter adapter;
    /**
     * Bottom padding in pixels that is kept free for the navigation ad while one is shown.
     */
    @BindDimen(R.dimen.tile_height) int navAdHeight;

    /**
     * Typed as the contract interface; search is the only method called on it here.
     */
    private VideoContract.VideoPresenter presenter;
    private Unbinder unbinder;

    public VideoListFragment() {}

    /**
     * The event id is stored under the chirpeevent key, which createLoaderFactory reads back to
     * open the database.
     */
    public static VideoListFragment newInstance(String eventId) {
        VideoListFragment fragment = new VideoListFragment();

        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_list, container, false);

        // Binding has to run before setupList, which uses the bound swipe layout and list; the
        // Unbinder is kept so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);

        setupList(view);

        setHasOptionsMenu(true);

        return view;
    }

    private void setupList(View view) {
        // Pull-to-refresh is turned off, so the layout serves only as the refresh indicator that
        // the presenter switches through showRefreshing.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        adapter = new VideoAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Bundle getBundle() {
        // Always returns a new, empty Bundle.
        return new Bundle();
    }

    @Override
    protected void setPresenter(VideoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The presenter can call back after the view is gone, so the call is skipped when there is
        // no view or the bindings have been cleared.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showLibraries(List<MediaLibrary> libraries) {
        adapter.setItems(libraries);
    }

    @Override
    public void showError() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint(
                LocalizedStrings.getInstance(getContext()).getText(6243));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling; filtering
                // has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change of the text starts a search with the lowercased text; an empty
                // string makes the presenter query all libraries again.
                presenter.search(newText.toLowerCase());

                return true;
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
    protected CallbackProvider<VideoListPresenter> createLoaderFactory() {
        // Returns null when the fragment has no arguments or the database cannot be opened; an
        // IOException is only printed.
        if (getArguments() != null) {
            String sourceName = getArguments().getString("chirpeevent");

            try {
                com.squareup.sqlbrite.BriteDatabase database = EventDatabaseManager.getInstance(getActivity())
                        .openEncryptedEvent(sourceName);
                return new VideoPresenterFactory(database);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onAdClosed() {
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the bottom of the list clear of the nav ad by the bound tile_height in pixels;
        // onAdClosed sets the padding back to zero.
        if (shouldShowNavAd()) {
            swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the tapped holder and indexes the adapter's current items.
        MediaLibrary library = (MediaLibrary) adapter.getItem(position);

        AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());

        tracker.insertRow(AnalyticsEventBuilder.builder()
                .action("PlayVideo")
                .category("VideoList")
                .label("VideoList")
                .targetId(library.getExternalAssetId())
                .build());

        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        // The play URL is built from the same external asset id as the thumbnail and offered to
        // any app that handles video MIME types.
        intent.setDataAndType(
                Uri.parse(String.format(
                        "http://streamingvideo.example/videos/%s/play.mp4",
                            library.getExternalAssetId()))
                , "video/*");

        // When no app can play video, startActivity throws ActivityNotFoundException, which is
        // caught and shown as a short Snackbar instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(swipeRefreshLayout,
                    "Unable to play video",
                    Snackbar.LENGTH_SHORT)
                    .show();
        }
    }
}
