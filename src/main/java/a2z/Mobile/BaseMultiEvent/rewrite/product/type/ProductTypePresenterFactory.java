/*
 * Gives the loader framework presenters for the product type screen: each getCallbacks or
 * createPresenter call returns a new ProductTypePresenterImpl over the event database the fragment
 * opened and passed in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public class ProductTypePresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase db;

    public ProductTypePresenterFactory(com.squareup.sqlbrite.BriteDatabase db) {
        this.db = db;
    }

    public ProductTypePresenterImpl createPresenter() {
        return new ProductTypePresenterImpl(this.db);
    }

    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }
}
