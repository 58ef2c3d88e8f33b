package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

/**
 * Each getCallbacks call builds a new presenter over the same database, so presenters are never
 * shared.
 */
public class ShowSpecialsPresenterProvider implements CallbackProvider {

    private final com.squareup.sqlbrite.BriteDatabase database;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public ShowSpecialsPresenterProvider(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    public ShowSpecialsPresenter createPresenter() {
        return new ShowSpecialsPresenter(database);
    }
}
