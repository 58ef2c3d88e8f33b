package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

/**
 * Second expo plan step: ignores the value from the add step and starts the removal sync with the
 * same database and preferences.
 */
final class NetSyncFunc implements Func1 {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private NetSyncFunc(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static Func1 create(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new NetSyncFunc(database, preferences, sharedPreferences);
    }
    @Override
    public Object call(Object param) {
        // The incoming value is unused; this step only sequences the removal after the add step.
        return BoothRepository.getInstance().syncRemoveFromExpoPlan(database, preferences, sharedPreferences);
    }
}
