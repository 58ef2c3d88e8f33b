package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.functions.Func1;

/**
 * Binds the repository, database and both preference stores at creation so each emitted List is
 * passed to persistList with them. Use a new instance whenever any of these change.
 */
final class PersistListFunc implements Func1 {

    private final AppointmentRepository repository;
    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private PersistListFunc(AppointmentRepository repository, BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static Func1 create(AppointmentRepository repository, BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new PersistListFunc(repository, database, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // The emitted value must be a List, or the cast throws ClassCastException.
        return AppointmentRepository.persistList(repository, database, preferences, sharedPreferences, (List) param);
    }
}
