/*
 * Supplies the loader framework with search presenters bound to one event database; each
 * getCallbacks or createPresenter call builds a new ProductSearchPresenterImpl sharing that
 * database handle rather than returning a cached one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public class ProductSearchPresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase db;

    public ProductSearchPresenterFactory(com.squareup.sqlbrite.BriteDatabase db) {
        this.db = db;
    }

    public ProductSearchPresenterImpl createPresenter() {
        return new ProductSearchPresenterImpl(this.db);
    }

    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }
}
