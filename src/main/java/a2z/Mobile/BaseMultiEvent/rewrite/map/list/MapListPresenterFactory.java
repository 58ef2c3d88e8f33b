/*
 * Supplies the loader with a map-list presenter: each getCallbacks call builds a new
 * MapListPresenter over the same BriteDatabase given to the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import com.squareup.sqlbrite.BriteDatabase;

public class MapListPresenterFactory implements CallbackProvider {

    private final BriteDatabase database;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public MapListPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    public MapListPresenter createPresenter() {
        return new MapListPresenter(database);
    }
}
