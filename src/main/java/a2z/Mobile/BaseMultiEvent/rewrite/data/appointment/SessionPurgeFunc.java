package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import rx.b.e;

/**
 * Last itinerary step: ignores the loaded itinerary and loads registered sessions, whose result
 * ends the chain.
 */
final class SessionPurgeFunc implements e {

    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionPurgeFunc(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionPurgeFunc(handler, preferences, sharedPreferences);
    }

    @Override
    public Object a(Object param) {
        // The incoming value is unused; this runs only after the itinerary load emits.
        return SessionRepository.getInstance().loadRegisteredSessions(handler, preferences, sharedPreferences);
    }
}
