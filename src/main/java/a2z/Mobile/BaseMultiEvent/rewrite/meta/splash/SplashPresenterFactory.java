/*
 * Holds what a splash presenter needs and builds one when the loader framework asks through
 * provide.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class SplashPresenterFactory implements CallbackProvider {

    private final AppSettingsManager settingsManager;
    private final com.squareup.sqlbrite.BriteDatabase eventDatabase;
    private final SharedPreferences eventPreferences;
    /**
     * Forwarded as the presenter's main event preferences.
     */
    private final SharedPreferences preferences;

    public SplashPresenterFactory(AppSettingsManager settingsManager, com.squareup.sqlbrite.BriteDatabase eventDatabase, SharedPreferences eventPreferences, SharedPreferences preferences) {
        this.settingsManager = settingsManager;
        this.eventDatabase = eventDatabase;
        this.eventPreferences = eventPreferences;
        this.preferences = preferences;
    }

    @Override
    public ItemLoadListener provide() {
        return createSplashPresenter();
    }

    /**
     * Each call makes a new presenter, and each new presenter starts its own contact staleness
     * sync in its constructor.
     */
    public SplashPresenter createSplashPresenter(){
        return new SplashPresenter(settingsManager, eventDatabase, eventPreferences, preferences);
    }
}
