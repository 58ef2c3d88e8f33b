/*
 * Last flatMap step of SyncManager.fetchSummary, which ignores the value from loadItinerary and
 * returns SessionRepository's loadRegisteredSessions for a database and two SharedPreferences
 * fixed at creation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

final class SessionPurgeFunc implements Func1 {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private SessionPurgeFunc(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A new instance is needed for each database and preference pair, because the three references
     * are final.
     */
    public static Func1 create(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new SessionPurgeFunc(database, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // The repository singleton is fetched on every call and param is never read, so this step
        // runs once for each upstream emission whatever its value.
        return SessionRepository.getInstance().loadRegisteredSessions(database, preferences, sharedPreferences);
    }
}
