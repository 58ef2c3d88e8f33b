/*
 * SyncManager.fetchSummary places this Func1 after removeFavoritesFromItinerary and before
 * SessionPurgeFunc, and the loadItinerary result it returns feeds the next flatMap.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

/**
 * Third itinerary step: ignores the removal result and loads the itinerary, sharing the database
 * and both preference stores.
 */
final class SessionCountFunc implements Func1 {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionCountFunc(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Build one instance for each database and preference pair, because all three are fixed in
     * final fields.
     */
    public static Func1 create(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionCountFunc(database, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // SessionRepository.getInstance is looked up on each call rather than at creation, and
        // param is never read.
        return SessionRepository.getInstance().loadItinerary(database, preferences, sharedPreferences);
    }
}
