/*
 * Creates category presenters on demand. Each newPresenter call returns a new presenter that reads
 * from the single event database given to this factory.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;

public class ProductCategoryPresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase database;

    public ProductCategoryPresenterFactory(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }


    @Override
    public ProductCategoryPresenterImpl newPresenter() {
        return new ProductCategoryPresenterImpl(database);
    }
}
