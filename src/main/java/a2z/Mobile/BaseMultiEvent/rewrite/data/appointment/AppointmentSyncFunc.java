/*
 * Adapts one RxJava Func1 step so that each emitted Appointment is synced through
 * AppointmentRepository.syncAppointment, using a repository and two SharedPreferences that are
 * fixed when the instance is made.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import android.content.SharedPreferences;

import rx.functions.Func1;

final class AppointmentSyncFunc implements Func1 {

    private final AppointmentRepository repository;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private AppointmentSyncFunc(AppointmentRepository repository, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.repository = repository;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Build a new instance for each repository and preference pair, because all three are held in
     * final fields and create is the only way in.
     */
    public static Func1 create(AppointmentRepository repository, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new AppointmentSyncFunc(repository, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // An emission that is not an Appointment throws ClassCastException before the repository
        // is reached.
        return AppointmentRepository.syncAppointment(repository, preferences, sharedPreferences, (Appointment) param);
    }
}
