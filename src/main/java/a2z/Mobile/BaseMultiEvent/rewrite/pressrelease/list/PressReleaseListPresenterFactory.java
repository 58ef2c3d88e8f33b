/*
 * Builds press release list presenters over one shared database. Each create call, and so each
 * getCallbacks call, returns a new presenter rather than a shared one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import com.squareup.sqlbrite.BriteDatabase;

public class PressReleaseListPresenterFactory implements CallbackProvider {

    private final BriteDatabase database;

    public PressReleaseListPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    public PressReleaseListPresenter create() {
        return new PressReleaseListPresenter(database);
    }

    @Override
    public ItemLoadListener getCallbacks() {
        return create();
    }
}
