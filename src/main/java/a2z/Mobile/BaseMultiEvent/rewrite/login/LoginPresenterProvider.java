/*
 * Supplies the loader with the login screen's callbacks object: each call to getCallbacks builds a
 * fresh LoginPresenter from the dependencies captured in the constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;

import android.content.SharedPreferences;

/**
 * Builds a LoginPresenter for the loader from injected settings, preferences, service, database and
 * string store.
 */
public class LoginPresenterProvider implements CallbackProvider {

    private final AppSettingsManager settings;
    private final A2ZExpoService expoService;
    /**
     * Two SharedPreferences are held: the constructor takes sessionPreferences second and
     * cachePreferences fifth, and LoginPresenter receives them as session then cache, so swapping
     * arguments compiles but mixes the stores.
     */
    private final SharedPreferences cachePreferences;
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final LocalizedStrings store;
    private final SharedPreferences sessionPreferences;

    public LoginPresenterProvider(AppSettingsManager settings,
                                  SharedPreferences sessionPreferences,
                                  A2ZExpoService expoService,
                                  com.squareup.sqlbrite.BriteDatabase database,
                                  SharedPreferences cachePreferences,
                                  LocalizedStrings store) {
        this.settings = settings;
        this.sessionPreferences = sessionPreferences;
        this.expoService = expoService;
        this.cachePreferences = cachePreferences;
        this.database = database;
        this.store = store;
    }

    @Override
    public ItemLoadListener getCallbacks() {
        return createForgotPasswordPresenter();
    }

    /**
     * Despite its name it builds a LoginPresenter; the expo service held here is not among the
     * arguments it passes.
     */
    public LoginPresenter createForgotPasswordPresenter() {
        return new LoginPresenter(
                settings, sessionPreferences, database, cachePreferences, store);
    }

}
