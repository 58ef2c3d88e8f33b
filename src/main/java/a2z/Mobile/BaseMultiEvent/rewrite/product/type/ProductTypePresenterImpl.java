/*
 * Loads the product types of an event database once and hands them to the attached view.
 * onLoadFinished attaches the view and, given a null bundle, starts loadTypes, which shows the
 * loading state and subscribes to a one-shot query. The result or error comes back on the main
 * thread through the two action classes, and onLoadStarted detaches the view and unsubscribes a
 * pending load.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

class ProductTypePresenterImpl implements ProductTypeContract.ProductTypePresenter {
    private final com.squareup.sqlbrite.BriteDatabase db;
    /**
     * Starting with an empty subscription lets onLoadStarted unsubscribe before any load has run.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    ProductTypeContract.ProductTypeView view;

    ProductTypePresenterImpl(com.squareup.sqlbrite.BriteDatabase db) {
        this.db = db;
    }

    public void onLoadFinished(ProductTypeContract.ProductTypeView productTypeView, Bundle bundle) {
        this.view = productTypeView;
        // Only a null bundle starts a load; a non-null bundle attaches the view without querying.
        if (bundle == null) {
            loadTypes(false);
        }
    }

    public void onLoadStarted() {
        this.view = null;
        this.subscription.unsubscribe();
    }

    public void onLoadReset() {
    }

    private Observable<List<ProductType>> queryTypes() {
        // After the first result the rows are split into single items, built from their builders
        // and gathered back into a list. The second take(1) then emits that single list, so the
        // view gets one snapshot and never live updates.
        return this.db.createQuery("ProductType", ProductType.factory.selectAll().statement, new String[0]).mapToList(ProductType.cursorMapper).take(1).flatMap(ProductTypeListFlattenFunc.getInstance()).map(ProductTypeKeyFunc.getInstance()).toList().take(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public void loadTypes(boolean z) {
        this.view.setLoading(true);
        // The subscription is kept so onLoadStarted can cancel a load that is still in flight.
        this.subscription = queryTypes().subscribe(ProductTypesLoadedAction.create(this), ProductTypesErrorAction.create(this));
    }

    /**
     * Runs on the main thread and expects an attached view, since onLoadStarted unsubscribes
     * before it clears the view.
     */
    static void onTypesLoaded(ProductTypePresenterImpl presenter, List list) {
        presenter.view.setLoading(false);
        presenter.view.showTypes(list);
    }

    /**
     * Reached through ProductTypesErrorAction when the query or the mapping of its rows fails.
     */
    static void onTypesError(ProductTypePresenterImpl presenter, Throwable error) {
        error.printStackTrace();
        presenter.view.clearResults();
    }
}
