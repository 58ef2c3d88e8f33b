/*
 * Loader callback provider that holds the event database and the settings store and builds a
 * MapDetailPresenter from them. getCallbacks returns a new presenter on each call, and each one
 * starts its own cached booth query, while all of them share the same database and store.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

class MapDetailPresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final AppSettingsManager dataStore;

    @Override
    public ItemLoadListener getCallbacks() {
        return newPresenter();
    }

    MapDetailPresenterFactory(com.squareup.sqlbrite.BriteDatabase database, AppSettingsManager dataStore) {
        this.database = database;
        this.dataStore = dataStore;
    }

    public MapDetailPresenter newPresenter() {
        return new MapDetailPresenter(database, dataStore);
    }
}
