package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;

import android.content.SharedPreferences;

/**
 * Builds a LoginPresenter for the loader from injected settings, preferences, service, bus and
 * string store.
 */
public class LoginPresenterProvider implements CallbackProvider {

    private final AppSettingsManager repository;
    private final A2ZExpoService expoService;
    private final SharedPreferences cachePreferences;
    private final com.squareup.sqlbrite.BriteDatabase bus;
    private final LocalizedStrings store;
    private final SharedPreferences sessionPreferences;

    public LoginPresenterProvider(AppSettingsManager repository,
                                  SharedPreferences sessionPreferences,
                                  A2ZExpoService expoService,
                                  com.squareup.sqlbrite.BriteDatabase bus,
                                  SharedPreferences cachePreferences,
                                  LocalizedStrings store) {
        this.repository = repository;
        this.sessionPreferences = sessionPreferences;
        this.expoService = expoService;
        this.cachePreferences = cachePreferences;
        this.bus = bus;
        this.store = store;
    }

    /**
     * Each call creates a new presenter; no instance is cached here.
     */
    @Override
    public ItemLoadListener getCallbacks() {
        return createForgotPasswordPresenter();
    }

    /**
     * The login presenter is built without the expo service, even though the provider keeps one.
     */
    public LoginPresenter createForgotPasswordPresenter() {
        return new LoginPresenter(
                repository, sessionPreferences, bus, cachePreferences, store);
    }

}
