/*
 * Loader callback provider that builds a new ProductListPresenterImpl over the given event
 * database each time getCallbacks or createPresenter is called; the factory keeps no presenter of
 * its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

class ProductTypeListPresenterFactory implements CallbackProvider {
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    private final com.squareup.sqlbrite.BriteDatabase db;

    ProductTypeListPresenterFactory(com.squareup.sqlbrite.BriteDatabase db) {
        this.db = db;
    }

    public ProductListPresenterImpl createPresenter() {
        return new ProductListPresenterImpl(this.db);
    }
}
