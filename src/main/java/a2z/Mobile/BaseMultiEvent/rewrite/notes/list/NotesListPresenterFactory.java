package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import android.content.SharedPreferences;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

/**
 * Every getCallbacks call builds a new presenter. All presenters share this database and these
 * preferences, but nothing else passes between them.
 */
public class NotesListPresenterFactory implements CallbackProvider {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences preferences;

    public NotesListPresenterFactory(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }

    public NotesListPresenter createPresenter() {
        return new NotesListPresenter(database, preferences);
    }

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }
}
