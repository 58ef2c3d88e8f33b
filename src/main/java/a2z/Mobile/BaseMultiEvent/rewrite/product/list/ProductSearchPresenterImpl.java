/*
 * Presents the full product list and text search over the event database for a ProductSearchView.
 * onLoadFinished attaches the view and, on first use, builds a cached single-shot query for all
 * products or one product type; fetchProducts subscribes to it to show the whole list, while
 * search reuses the same cached stream, flattens it, filters by the query and shows the matches.
 * onLoadStarted detaches the view and drops both subscriptions but keeps the cached stream, and
 * onLoadReset unsubscribes and forgets it so the next load queries again. Results that arrive with
 * no view attached are dropped.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

class ProductSearchPresenterImpl implements ProductSearchContract.ProductSearchPresenter {
    private final com.squareup.sqlbrite.BriteDatabase db;
    /**
     * Null until loadProducts runs and again after onLoadReset; both fetchProducts and search read
     * it, so they need it built first.
     */
    private Observable<List<Product>> productsObservable;
    /**
     * Holds only the current search pipeline, so clearing it stops an older query's results from
     * reaching the view.
     */
    private rx.subscriptions.CompositeSubscription searchSubscription;
    /**
     * Holds the current full-list subscription made by fetchProducts.
     */
    private rx.subscriptions.CompositeSubscription subscription;
    /**
     * Set by onLoadFinished and nulled by onLoadStarted; the result callbacks check it before
     * touching the view.
     */
    ProductSearchContract.ProductSearchView view;

    ProductSearchPresenterImpl(com.squareup.sqlbrite.BriteDatabase db) {
        this.db = db;
        // orEmpty runs on fields that are still unset here, so both subscriptions start non-null
        // and later add() and clear() calls need no null check.
        this.searchSubscription = SubscriptionUtils.orEmpty(this.searchSubscription);
        this.subscription = SubscriptionUtils.orEmpty(this.subscription);
    }

    public void onLoadFinished(ProductSearchContract.ProductSearchView productSearchView, Bundle bundle) {
        this.view = productSearchView;
        // An empty bundle shows every product and a bundle carrying "prodtype" restricts the list
        // to that type; a non-empty bundle without that key falls through both branches and loads
        // nothing.
        if (bundle.keySet().size() == 0) {
            // The stream is built once per load cycle, so reattaching a view reuses the cached
            // result instead of querying again.
            if (this.productsObservable == null) {
                loadProducts((ProductType) null);
            }
            fetchProducts(false);
        } else if (bundle.containsKey("prodtype")) {
            // Clears what the view showed before the type-specific list arrives.
            productSearchView.resetResults();
            if (this.productsObservable == null) {
                loadProducts((ProductType) bundle.getParcelable("prodtype"));
            }
            fetchProducts(false);
        }
    }

    public void onLoadStarted() {
        // clear() rather than unsubscribe() leaves both composites usable, so later fetchProducts
        // and search calls can add to them again.
        this.view = null;
        this.searchSubscription.clear();
        this.subscription.clear();
    }

    public void onLoadReset() {
        SubscriptionUtils.unsubscribeSafely(this.searchSubscription);
        SubscriptionUtils.unsubscribeSafely(this.subscription);
        // Nulling the stream makes the next onLoadFinished build a fresh query.
        this.productsObservable = null;
    }

    private void loadProducts(ProductType productType) {
        com.squareup.sqlbrite.QueryObservable query;
        // A null type selects every Product row with no bound arguments; otherwise the statement
        // and its args come from the type's id.
        if (productType == null) {
            query = this.db.createQuery("Product", Product.factory.selectAll().statement, new String[0]);
        } else {
            com.squareup.sqldelight.SqlDelightStatement queryForTypeId = Product.factory.selectByProductType(productType.getProductTypeId());
            query = this.db.createQuery("Product", queryForTypeId.statement, queryForTypeId.args);
        }
        // The stream is built on the io scheduler and delivered through the scheduler from
        // AndroidSchedulers.mainThread(), so the view callbacks run there and not on the io thread.
        this.productsObservable = query.mapToList(Product.cursorMapper).take(1).replay().autoConnect().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Needs an attached view and a built stream, which onLoadFinished sets up before calling here;
     * clearing first keeps at most one full-list subscription alive.
     */
    public void fetchProducts(boolean z) {
        this.view.setLoading(true);
        this.subscription.clear();
        this.subscription.add(this.productsObservable.subscribe(ShowProductsAction.create(this), LoadProductsErrorAction.getInstance()));
    }

    /**
     * Reached from ShowProductsAction on the main thread.
     */
    static void onProductsLoaded(ProductSearchPresenterImpl presenter, List list) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showProducts(list, null);
        }
    }

    // Keeps the products whose name or description contains the query.
    public void search(String query) {
        // Only the latest query can reach the view once the previous search is dropped; this also
        // needs productsObservable built by an earlier onLoadFinished.
        this.searchSubscription.clear();
        // debounce waits for 100 ms without a new emission, flatMap emits each product of the
        // list, filter keeps the matches and toList gathers them when the stream completes; since
        // the cached stream emits one list and completes, the view gets one list, which may be
        // empty.
        this.searchSubscription.add(this.productsObservable.debounce(100L, TimeUnit.MILLISECONDS).flatMap(ProductListFlattenFunc.getInstance()).filter(ProductSearchFilter.create(query)).toList().subscribe(SearchResultsAction.create(this, query), SearchErrorAction.getInstance()));
    }

    /**
     * Name and description are lowercased but the query is not, so callers must pass it in lower
     * case: name "Solar Panel" matches "panel" but not "Panel". A null description counts as no
     * match instead of throwing.
     */
    static Boolean matchesQuery(String query, Product product) {
        return product.getName().toLowerCase().contains(query)
                || product.getDescription() != null && product.getDescription().toLowerCase().contains(query);
    }

    /**
     * Passes the query as the keyword so the view can tell search results from the full list.
     */
    static void onSearchResults(ProductSearchPresenterImpl presenter, String query, List list) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showProducts(list, query);
        }
    }
}
