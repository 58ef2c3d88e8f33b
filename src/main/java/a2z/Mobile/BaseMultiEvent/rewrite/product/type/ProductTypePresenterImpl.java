package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

class ProductTypePresenterImpl implements ProductTypeContract.ProductTypePresenter {
    private final com.squareup.b.b_2 db;
    /**
     * Starts as an empty subscription, so onLoadStarted can unsubscribe before any load has run.
     */
    private Subscription subscription = rx.h.e.a();
    ProductTypeContract.ProductTypeView view;

    ProductTypePresenterImpl(com.squareup.b.b_2 db) {
        this.db = db;
    }

    public void onLoadFinished(ProductTypeContract.ProductTypeView productTypeView, Bundle bundle) {
        this.view = productTypeView;
        // A non-null bundle never triggers a load; the fragment always passes null, so a load runs
        // on every attach.
        if (bundle == null) {
            loadTypes(false);
        }
    }

    public void onLoadStarted() {
        this.view = null;
        // This drops the callbacks as well as detaching the view; onTypesLoaded does not check for
        // null.
        this.subscription.unsubscribe();
    }

    public void onLoadReset() {
    }

    private Observable<List<ProductType>> queryTypes() {
        // After the first result the rows are split into single items, built from their builders
        // and gathered back into a list. The second b(1) then emits that single list, so the view
        // gets one snapshot and never live updates.
        return this.db.a("ProductType", ProductType.factory.selectAll().a, new String[0]).b(ProductType.cursorMapper).b(1).e(ProductTypeListFlattenFunc.getInstance()).f(ProductTypeKeyFunc.getInstance()).l().b(1).a(rx.a.b.a_2.a()).b(Schedulers.io());
    }

    public void loadTypes(boolean z) {
        this.view.setLoading(true);
        // The old subscription is overwritten without being cancelled, so calling this twice
        // leaves two loads running.
        this.subscription = queryTypes().a(ProductTypesLoadedAction.create(this), ProductTypesErrorAction.create(this));
    }

    static void onTypesLoaded(ProductTypePresenterImpl presenter, List list) {
        presenter.view.setLoading(false);
        presenter.view.showTypes(list);
    }

    static void onTypesError(ProductTypePresenterImpl presenter, Throwable error) {
        error.printStackTrace();
        // Loading is never turned off on error, and the fragment's clearResults does nothing.
        presenter.view.clearResults();
    }
}
