/*
 * Supplies the loader framework with presenters. getCallbacks delegates to newPresenter, which
 * builds an EventListPresenter from the service, database and helper held since construction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.EventDatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Builds a fresh EventListPresenter each time callbacks are asked for, all sharing the same
 * service, database and database helper given here.
 */
public class PresenterFactory implements CallbackProvider {

    private A2ZExpoService service;
    private com.squareup.sqlbrite.BriteDatabase database;
    /**
     * Declared as the general SQLiteOpenHelper, though the constructor accepts only an
     * EventDatabaseHelper.
     */
    private SQLiteOpenHelper dbHelper;

    @Override
    public ItemLoadListener getCallbacks() {
        // Returns a raw ItemLoadListener, as required by the CallbackProvider contract.
        return newPresenter();
    }

    public PresenterFactory(A2ZExpoService service, com.squareup.sqlbrite.BriteDatabase database, EventDatabaseHelper dbHelper) {
        this.service = service;
        this.database = database;
        this.dbHelper = dbHelper;
    }

    public EventListPresenter newPresenter() {
        return new EventListPresenter(service, database, dbHelper);
    }
}
