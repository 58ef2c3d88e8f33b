/*
 * Shows one page of products, optionally limited to one product type, with a search box in the
 * options menu. onCreateView builds the list and adapter. A loader factory opened on the event's
 * encrypted database supplies the search presenter. Each change to the search text goes to that
 * presenter, which calls back showProducts and setLoading. The search term and scroll state
 * survive recreation: scroll is restored when results arrive, and the term when the menu is built.
 * Tapping a row opens the product detail screen for that product.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity;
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

import java.io.IOException;
import java.util.List;

public class ProductListFragment extends MvpFragment<ProductSearchPresenterImpl, ProductSearchContract.ProductSearchView> implements ProductAdapter.OnItemClickListener, ProductSearchContract.ProductSearchView {

    private ProductAdapter adapter;
    private Unbinder unbinder;
    /**
     * Read from the "chirpeevent" argument in onCreate, and null when there are no arguments.
     * createLoaderFactory uses it to open the database.
     */
    private String eventId;
    /**
     * Set by resetResults. It only takes effect the next time onCreateOptionsMenu builds the menu,
     * which then hides the search item.
     */
    private boolean searchHidden;
    SearchView searchView;
    @BindView(R.id.generic_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list) RecyclerView recyclerView;
    /**
     * Restored from saved state in onCreateView and pushed back into the search view after the
     * menu is built.
     */
    String searchTerm;
    private ProductSearchContract.ProductSearchPresenter presenter;
    /**
     * Captured in onPause or read from saved state, then re-applied in showProducts after each new
     * result list.
     */
    private Parcelable layoutManagerState;

    public ProductListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHidden = false;
        if (getArguments() != null) {
            // Arguments carry the event id under "chirpeevent" and, when made by the typed
            // factory, the product type under "prodtype".
            eventId = getArguments().getString("chirpeevent");
        }
    }

    public static ProductListFragment newInstance(String eventId) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ProductListFragment newInstance(String eventId, ProductType productType) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        args.putParcelable("prodtype", productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding has to come before setupViews, which uses the bound swipeRefreshLayout and
        // recyclerView.
        unbinder = ButterKnife.bind(this, rootView);

        setupViews(rootView);
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("search_term")) {
                searchTerm = savedInstanceState.getString("search_term");
            }
            if (savedInstanceState.containsKey("layout_manager_state")) {
                layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
            }
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so a later onSaveInstanceState has a scroll state even after the view is
        // torn down.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    private void setupViews(View rootView) {
        // Pull-to-refresh is turned off; the layout only shows the loading spinner through
        // setLoading.
        swipeRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new ProductAdapter(this, rootView.getContext());
        // The divider inset is the keyline_2 dimension in pixels, truncated to a whole number by
        // the cast.
        recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), 1, (int) getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a non-empty query is saved, so an empty search leaves no term to restore.
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
            outState.putString("search_term", searchView.getQuery().toString());
        }

        // Prefers the state captured in onPause, and otherwise reads it live from the layout
        // manager while the view still exists.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null){
            if (recyclerView.getLayoutManager() != null) {
                outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only touches the spinner while the view exists, since the presenter may report after
        // onDestroyView has cleared the bindings.
        if (getView() != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public void showProducts(List<Product> products, String keyword) {
        adapter.setProducts(products);
        // Restoring after setProducts lets the layout manager apply the saved position to real
        // rows. The state is kept, so every later result list re-applies the same position.
        if (layoutManagerState != null)
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        // Only a non-empty keyword is tracked, with formatLabel combining "ProductList", "Keyword"
        // and the keyword into the label.
        if (!TextUtils.isEmpty(keyword)) {
            AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEventBuilder.newBuilder().setAction("Search").setCategory("ProductList").setLabel(AnalyticsEventBuilder.formatLabel("ProductList", "Keyword", keyword)).build());
        }
    }

    @Override
    public void resetResults() {
        searchHidden = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(!searchHidden);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(LocalizedStrings.getInstance(getContext()).getString(6243));
        // The runnable is posted, so setQuery runs later from the view's message queue, after this
        // menu pass has set the listener below.
        if (!TextUtils.isEmpty(searchTerm)) {
            // Restore the saved search term
            searchView.post(RefreshFragmentRunnable.create(this));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the search view's default handling, since
                // searching already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke searches on the lowercased text; presenter must be loaded by
                // now or this throws.
                presenter.search(newText.toLowerCase());
                return true;
            }
        });
    }

    /**
     * Puts the saved search term back into the search view without submitting it.
     */
    static void refresh(ProductListFragment fragment) {
        // false means no submit, but setting the text still fires onQueryTextChange, so the
        // restored term is searched again.
        fragment.searchView.setQuery(fragment.searchTerm, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second unbind throws, so this must run exactly once per bind
        // in onCreateView.
        unbinder.unbind();
        // Registers the fragment with the application's reference watcher once its view has been
        // released.
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onItemClick(int position) {
        Product product = (Product) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // The detail screen gets the product as an extra plus an "animate_exit" flag. The pending
        // transition then plays the open enter and exit animations.
        intent.putExtra("animate_exit", true);
        intent.putExtra("product", product);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    //region BundleSource
    @Override
    public Bundle getBundle() {
        // Unlike the activity, only "prodtype" is forwarded, so the untyped list gives the search
        // presenter an empty bundle.
        final Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        final Bundle bundle = new Bundle();
        if (arguments.containsKey("prodtype")) {
            bundle.putParcelable("prodtype", (ProductType) arguments.getParcelable("prodtype"));
        }
        return bundle;
    }
    //endregion

    //region Loader
    @Override
    protected CallbackProvider<ProductSearchPresenterImpl> createLoaderFactory() {
        ProductSearchPresenterFactory presenterManager = null;
        try {
            // Needs eventId from onCreate. On IOException the trace is printed and null is
            // returned.
            presenterManager = new ProductSearchPresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return presenterManager;
    }

    @Override
    protected void onDataLoaded(ProductSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }
    //endregion

    //region Fragment
    @Override
    protected void onVisible() {
        // Requires non-null arguments. The referrer falls back to an empty string when the key is
        // absent.
        AnalyticsTracker.getInstance(getContext()).trackEvent(AnalyticsEventBuilder.newBuilder().setAction("Load").setCategory("ProductList").setLabel("ProductTypeList").setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "").build());
    }
    //endregion
}
