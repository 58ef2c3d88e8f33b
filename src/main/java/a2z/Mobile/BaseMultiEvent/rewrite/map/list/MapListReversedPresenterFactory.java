/*
 * Supplies the loader with a reversed map-list presenter: each getCallbacks call builds a new
 * MapListReversedPresenter over the one BriteDatabase given to the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import com.squareup.sqlbrite.BriteDatabase;

public class MapListReversedPresenterFactory implements CallbackProvider {

    private final BriteDatabase database;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public MapListReversedPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    public MapListReversedPresenter createPresenter() {
        return new MapListReversedPresenter(database);
    }
}
