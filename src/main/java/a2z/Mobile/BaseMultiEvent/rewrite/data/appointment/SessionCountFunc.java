package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import rx.b.e;

/**
 * Third itinerary step: ignores the removal result and loads the itinerary, sharing the handler
 * and both preference stores.
 */
final class SessionCountFunc implements e {

    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionCountFunc(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionCountFunc(handler, preferences, sharedPreferences);
    }

    @Override
    public Object a(Object param) {
        // The incoming value is unused; this runs only after the removal step emits.
        return SessionRepository.getInstance().loadItinerary(handler, preferences, sharedPreferences);
    }
}
