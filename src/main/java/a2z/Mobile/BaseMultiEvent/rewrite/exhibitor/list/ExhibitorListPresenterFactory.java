/*
 * Builds exhibitor-list presenters from one database handle and two preference stores, which it
 * holds for its whole lifetime.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import android.content.SharedPreferences;

public class ExhibitorListPresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences favoritePreferences;

    public ExhibitorListPresenterFactory(final com.squareup.sqlbrite.BriteDatabase database,
                                         final SharedPreferences preferences,
                                         final SharedPreferences favoritePreferences) {
        this.database = database;
        this.preferences = preferences;
        this.favoritePreferences = favoritePreferences;
    }

    public ExhibitorListPresenterImpl2 newPresenter() {
        return new ExhibitorListPresenterImpl2(database, preferences, favoritePreferences);
    }

    /**
     * Each call returns a new presenter, and each construction runs that presenter's blocking
     * media-library and booth-count queries. The presenter goes out through the raw
     * ItemLoadListener type.
     */
    @Override
    public ItemLoadListener getCallbacks() {
        return newPresenter();
    }
}
