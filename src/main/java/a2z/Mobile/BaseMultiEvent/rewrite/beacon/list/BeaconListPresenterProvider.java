/*
 * Creates BeaconListPresenter instances for the loader callback; createPresenter and newPresenter
 * both build a new presenter over the database given to the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

public class BeaconListPresenterProvider implements a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider {

    private final com.squareup.sqlbrite.BriteDatabase database;

    @Override
    public a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener createPresenter() {
        return newPresenter();
    }

    public BeaconListPresenterProvider(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    public BeaconListPresenter newPresenter() {
        return new BeaconListPresenter(database);
    }
}
