package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import java.util.List;

import rx.b.e;

/**
 * Binds the repository, handler and both preference stores at creation so each emitted List is
 * passed to persistList with them. Use a new instance whenever any of these change.
 */
final class PersistListFunc implements e {

    private final AppointmentRepository repository;
    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private PersistListFunc(AppointmentRepository repository, b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(AppointmentRepository repository, b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new PersistListFunc(repository, handler, preferences, sharedPreferences);
    }

    @Override
    public Object a(Object param) {
        // The emitted value must be a List, or the cast throws ClassCastException.
        return AppointmentRepository.persistList(repository, handler, preferences, sharedPreferences, (List) param);
    }
}
