/*
 * SyncManager.fetchSummary places this Func1 between addFavoritesToItinerary and SessionCountFunc,
 * so its result becomes the upstream of the itinerary load.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

/**
 * Second itinerary step: ignores the add step's value and removes favorites from the itinerary
 * with the same database and preferences.
 */
final class SessionSyncFunc implements Func1 {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionSyncFunc(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * create is the only way to construct an instance, so build one for each database and
     * preference pair.
     */
    public static Func1 create(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionSyncFunc(database, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // SessionRepository.getInstance is resolved at call time, so the singleton in effect when
        // the upstream emits is the one used.
        return SessionRepository.getInstance().removeFavoritesFromItinerary(database, preferences, sharedPreferences);
    }
}
