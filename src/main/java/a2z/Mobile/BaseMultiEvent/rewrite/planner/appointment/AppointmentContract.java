package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.os.Bundle;

/**
 * Presenter and view pair for one appointment screen. The presenter is an ItemLoadListener typed
 * to this view.
 */
public interface AppointmentContract {
    interface AppointmentPresenter extends ItemLoadListener<AppointmentView> {
        void saveAppointment(Appointment newAppointment, String myNotes, String reminder, String title, String attendees, String location);
        void deleteAppointment(Appointment appointment);
    }

    interface AppointmentView extends BundleSource {

        /**
         * Receives null after a delete, or after a save whose reply has status 3.
         */
        void showAppointment(Appointment appointment);

        void showBooth(Appointment appointment, Booth booth);

        /**
         * The arguments the presenter reads: the launch extras, with "appt_edited" once edited.
         */
        Bundle getSavedArguments();

        /**
         * Fills the form with the appointment and the booth it is with (null when none).
         */
        void showAppointment(Appointment appointment, Booth booth);

        /**
         * Closes the screen with the saved appointment, or with null after a delete.
         */
        void finishWithAppointment(Appointment appointment);
    }
}
