/*
 * Supplies presenters for the appointment screen. It holds the database, the repository and the
 * two preference stores, and passes them unchanged to each AppointmentModel it creates.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

public class AppointmentPresenterImpl implements CallbackProvider {
    private final BriteDatabase database;
    private final AppointmentRepository appointmentRepository;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences eventPrefs;

    public AppointmentPresenterImpl(BriteDatabase database, AppointmentRepository appointmentRepository, SharedPreferences sessionPrefs, SharedPreferences eventPrefs) {
        this.database = database;
        this.appointmentRepository = appointmentRepository;
        this.sessionPrefs = sessionPrefs;
        this.eventPrefs = eventPrefs;
    }

    @Override
    public ItemLoadListener getCallbacks() {
        // Each call builds a new model, so repeated calls never return the same instance or share
        // its subscriptions.
        return createPresenter();
    }

    public AppointmentModel createPresenter() {
        return new AppointmentModel(database, appointmentRepository, sessionPrefs, eventPrefs);
    }
}
