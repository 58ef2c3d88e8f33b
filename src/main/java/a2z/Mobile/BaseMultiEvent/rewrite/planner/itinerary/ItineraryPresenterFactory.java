/*
 * Holds the database, both preference stores, the session repository and the settings. Each time
 * getCallbacks is called, it builds a new ItineraryPresenter from them and hands it back as a raw
 * ItemLoadListener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class ItineraryPresenterFactory implements CallbackProvider {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private final SharedPreferences favoritesPrefs;
    private final SessionRepository repository;
    private final SharedPreferences itineraryPrefs;
    private final AppSettingsManager settings;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public ItineraryPresenterFactory(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences favoritesPrefs, SharedPreferences itineraryPrefs, SessionRepository repository, AppSettingsManager settings) {
        this.database = database;
        this.favoritesPrefs = favoritesPrefs;
        this.itineraryPrefs = itineraryPrefs;
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * Each call returns a new presenter, which reads the display setting at construction, so a
     * later settings change affects only presenters built after it.
     */
    public ItineraryPresenter createPresenter() {
        return new ItineraryPresenter(database, favoritesPrefs, itineraryPrefs, repository, settings);
    }
}
