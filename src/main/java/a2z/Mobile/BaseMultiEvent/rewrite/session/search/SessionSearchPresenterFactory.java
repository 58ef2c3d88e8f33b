/*
 * Holds the database, two preference stores, app settings and session repository needed for search
 * presenters, and builds a new SessionSearchPresenterImpl on each getCallbacks or
 * createSearchPresenter call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class SessionSearchPresenterFactory implements CallbackProvider {
    private final SharedPreferences sessionPrefs;
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences itineraryPrefs;
    private final AppSettingsManager appConfig;
    private final SessionRepository sessionManager;

    @Override
    public ItemLoadListener getCallbacks() {
        return createSearchPresenter();
    }

    /**
     * Arguments are stored as given; appSettingsManager goes on to the presenter, which reads its
     * display setting once in its constructor.
     */
    public SessionSearchPresenterFactory(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences itineraryPrefs, AppSettingsManager appSettingsManager,
            SessionRepository sessionManager) {
        this.database = database;
        this.sessionPrefs = sessionPrefs;
        this.itineraryPrefs = itineraryPrefs;
        this.appConfig = appSettingsManager;
        this.sessionManager = sessionManager;
    }

    public SessionSearchPresenterImpl createSearchPresenter() {
        // The argument order, sessionPrefs before itineraryPrefs, matches the presenter
        // constructor.
        return new SessionSearchPresenterImpl(database, sessionPrefs, itineraryPrefs, appConfig, sessionManager);
    }
}
