package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

/**
 * Last itinerary step: ignores the loaded itinerary and loads registered sessions, whose result
 * ends the chain.
 */
final class SessionPurgeFunc implements Func1 {

    private final BriteDatabase handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionPurgeFunc(BriteDatabase handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static Func1 create(BriteDatabase handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionPurgeFunc(handler, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // The incoming value is unused; this runs only after the itinerary load emits.
        return SessionRepository.getInstance().loadRegisteredSessions(handler, preferences, sharedPreferences);
    }
}
