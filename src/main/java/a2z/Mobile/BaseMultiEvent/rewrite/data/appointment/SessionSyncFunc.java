package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import rx.b.e;

/**
 * Second itinerary step: ignores the add step's value and removes favorites from the itinerary
 * with the same handler and preferences.
 */
final class SessionSyncFunc implements e {

    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionSyncFunc(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionSyncFunc(handler, preferences, sharedPreferences);
    }

    @Override
    public Object a(Object param) {
        // The incoming value is unused; this runs only after the add step emits.
        return SessionRepository.getInstance().removeFavoritesFromItinerary(handler, preferences, sharedPreferences);
    }
}
