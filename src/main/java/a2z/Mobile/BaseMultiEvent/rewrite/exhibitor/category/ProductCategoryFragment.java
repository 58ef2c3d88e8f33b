/*
 * Shows an event's exhibitor categories in a list with a search box, and opens the exhibitor list
 * for the category the user taps. It opens the encrypted event database named in its arguments to
 * build a presenter factory. The presenter it receives through setPresenter gets every search
 * keystroke and calls back showCategories with the results. Scroll position is kept in layoutState
 * across pause, state saving and recreation, and is reapplied whenever a list is shown. A search
 * term found in saved state is written back into the search view when the menu is built.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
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

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

public class ProductCategoryFragment
        extends MvpFragment<ProductCategoryPresenterImpl, ProductCategoryContract.View2>
        implements ProductCategoryAdapter.ItemClickListener, ProductCategoryContract.View2 {

    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    @BindDimen(R.dimen.keyline_1) float keyline1;

    private Unbinder unbinder;

    ProductCategoryAdapter adapter;
    ProductCategoryContract.Presenter presenter;
    SearchView searchView;
    String searchQuery;
    private Parcelable layoutState;

    public static ProductCategoryFragment newInstance(String eventId) {
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        Bundle args = new Bundle();
        // The event id is stored under "chirpeevent", the same key createLoaderFactory reads it
        // back from.
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before setupRecyclerView, which uses the bound views and the keyline_1
        // dimension.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView(view);
        // Without this call onCreateOptionsMenu never runs, and the search view is never
        // installed.
        setHasOptionsMenu(true);
        if (savedInstanceState != null && savedInstanceState.containsKey("search_term"))
            searchQuery = savedInstanceState.getString("search_term");

        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            // The saved scroll state waits in layoutState and is applied only in showCategories,
            // once the adapter has rows.
            layoutState = savedInstanceState.getParcelable("layout_manager_state");
        }

        return view;
    }

    private void setupRecyclerView(View view) {
        // Users cannot pull to refresh, so the layout is only driven from code through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is the adapter's click listener, which routes row taps to onItemClick.
        adapter = new ProductCategoryAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(),
                1, keyline1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(LocalizedStrings.getInstance(getContext()).getString(6243));
        if (!TextUtils.isEmpty(searchQuery)) {
            // Posting defers the task until after this method has returned and the query listener
            // below is installed.
            searchView.post(SetQueryTask.create(this));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the box, starts a new search. The
                // presenter cancels the previous search and treats empty text as a request for all
                // categories.
                presenter.search(newText);
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why setRefreshing and
        // onSaveInstanceState check them before use.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void setRefreshing(boolean active) {
        // Results can arrive after the view is destroyed, so the call is skipped when there is no
        // view or the binding has been cleared.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(active);
        }
    }

    @Override
    public void showCategories(List<ExhibitorCategory> categories, String query) {
        adapter.setCategories(categories);
        if (layoutState != null) {
            // Any stored state is reapplied for every delivered list, search results included.
            // onPause replaces it with the latest position.
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
        }
        // Only search results carry a non-empty query, and the plain load passes null. Search
        // analytics are therefore sent once per delivered search result, tagged with its keyword.
        if (!TextUtils.isEmpty(query)) {
            AnalyticsTracker.getInstance(getContext())
                    .trackEvent(AnalyticsEventBuilder.builder().setAction("Load").setCategory("ProductCategorySearch").setLabel(AnalyticsEventBuilder.formatLabel("ProductCategorySearch", "Keyword", query)).build());
            AnalyticsLogger.getInstance().logUiAction(query, "PRODUCTCATEGORYSEARCH", "ExhibitorList", 0, 0, 0, "ExhibitorList");
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void onVisible() {
        AnalyticsTracker.getInstance(getContext())
                .trackEvent(AnalyticsEventBuilder.builder().setAction("Load").setCategory("ProductCategoryList").setLabel("ProductCategoryList").build());
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the holder's getAdapterPosition, so it indexes the adapter's
        // current list.
        ExhibitorCategory exhibitorCategory = adapter.getItem(position);

        Intent intent = new Intent(getActivity(), ExhibitorListActivity.class);
        // The chosen category travels to ExhibitorListActivity as an extra, together with the
        // animate_exit flag.
        intent.putExtra("exhibitor_category", exhibitorCategory);
        intent.putExtra("animate_exit", true);
        getActivity().startActivity(intent);
        // Custom open animations replace the default transition for this activity start.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    public Bundle getBundle() {
        // Returns a new, empty bundle on each call, so nothing from the fragment's arguments is
        // passed along here.
        return new Bundle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The state is captured here, while recyclerView is still bound. onSaveInstanceState may
        // run after onDestroyView has nulled the list.
        layoutState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Prefers the state captured in onPause. When nothing was captured, it asks the layout
        // manager directly, but only while the list and its layout manager exist.
        if (layoutState != null) {
            outState.putParcelable("layout_manager_state", layoutState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    protected CallbackProvider<ProductCategoryPresenterImpl> createLoaderFactory() {
        // Returns null when the arguments are missing or the encrypted event database cannot be
        // opened. An IOException is only printed.
        if (getArguments() != null) {
            String eventId = getArguments().getString("chirpeevent");
            try {
                // The database is opened on the calling thread and shared by every presenter the
                // returned factory creates.
                com.squareup.sqlbrite.BriteDatabase database = EventDatabaseManager
                        .getInstance(getActivity()).openEncryptedEvent(eventId);
                return new ProductCategoryPresenterFactory(database);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void setPresenter(ProductCategoryPresenterImpl presenter) {
        // The stored presenter receives every search from the query listener, so it must be set
        // before the user types.
        this.presenter = presenter;
    }
}
