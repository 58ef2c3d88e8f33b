/*
 * Holds the database and both preference stores so that loader code can request a presenter on
 * demand; getCallbacks returns the presenter as an ItemLoadListener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import android.content.SharedPreferences;

public class MyExhibitorPresenterProvider implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences favoritePrefs;
    private final SharedPreferences visitedPrefs;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public MyExhibitorPresenterProvider(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences favoritePrefs, SharedPreferences visitedPrefs) {
        this.database = database;
        this.favoritePrefs = favoritePrefs;
        this.visitedPrefs = visitedPrefs;
    }

    /**
     * Each call builds a new presenter, and its constructor blocks while it reads the MediaLibrary
     * table.
     */
    public MyExhibitorPresenter createPresenter() {
        return new MyExhibitorPresenter(database, favoritePrefs, visitedPrefs);
    }
}
