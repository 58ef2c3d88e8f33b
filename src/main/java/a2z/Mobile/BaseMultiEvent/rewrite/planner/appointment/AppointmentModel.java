/*
 * Runs the appointment edit screen: attachView loads the booth of the appointment passed in the
 * extras and hands both to the view. saveAppointment and deleteAppointment each rebuild the
 * appointment and send it through the repository's remote save, then copy the server's answer into
 * the local database and tell the view. The two share the view field, which onLoadStarted sets to
 * null, and one composite subscription that holds all pending work. Status 3 marks a deleted
 * appointment both in what deleteAppointment sends and in what the server answers.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AppointmentModel implements AppointmentContract.AppointmentPresenter {
    /**
     * Set by attachView and nulled by onLoadStarted. Every result callback checks it, so work that
     * finishes with no view still updates the database but shows nothing.
     */
    AppointmentContract.AppointmentView view;
    final BriteDatabase database;
    private final AppointmentRepository appointmentRepository;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences eventPrefs;
    /**
     * Holds each booth query and remote request, so onLoadStarted and onLoadReset can stop them
     * all together.
     */
    private rx.subscriptions.CompositeSubscription subscription;

    AppointmentModel(BriteDatabase database, AppointmentRepository appointmentRepository, SharedPreferences sessionPrefs, SharedPreferences eventPrefs) {
        this.database = database;
        this.appointmentRepository = appointmentRepository;
        this.sessionPrefs = sessionPrefs;
        this.eventPrefs = eventPrefs;
        // The field is still null here, so it takes whatever orEmpty returns for null.
        subscription = SubscriptionUtils.orEmpty(subscription);
    }

    @Override
    public void attachView(AppointmentContract.AppointmentView view, Bundle extras) {
        this.view = view;
        // extras must not be null. The booth is fetched only for an appointment that was passed in
        // and not yet edited. A null booth id is queried as -1.
        if (extras.containsKey("appointment") && !extras.containsKey("appt_edited")) {
            Appointment appointment = extras.getParcelable("appointment");

            // The query runs on an io thread and delivers to the main thread, where showBooth
            // fills the form. Errors are only printed.
            subscription.add(BoothRepository.getInstance()
                    .queryBooth(database, appointment.getBoothId() == null ? -1 : appointment.getBoothId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(booth -> {
                        this.view.showBooth(appointment, booth);
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        }
    }

    @Override
    public void onLoadStarted() {
        // clear unsubscribes the pending work but leaves the composite usable, so later saves can
        // still be added to it.
        subscription.clear();
        view = null;
    }

    @Override
    public void onLoadReset() {
        // Unlike clear, this ends the composite: in RxJava 1 anything added after it is
        // unsubscribed at once, so this model runs no further request.
        subscription.unsubscribe();
    }

    @Override
    public void saveAppointment(Appointment newAppointment, String myNotes, String reminder, String title, String attendees, String location) {
        // Builds the request from the opened appointment. firstFlag is reset; the local and server
        // ids, booth, status and type are carried over; the fifth and eleventh texts are blanked;
        // and the form's title, attendees, location and reminder replace the stored text.
        Appointment.AppointmentBuilder appointmentBuilder = Appointment.builder()
                .setSecondFlag(newAppointment.getSecondFlag())
                .setFirstFlag(false)
                .setFirstNumber(newAppointment.getLocalId())
                // The server ID travels too: the request names the appointment by it.
                .setSecondNumber(newAppointment.getId())
                .setEighthText(newAppointment.getEighthText())
                .setSecondText(newAppointment.getSecondText())
                .setSixthText(newAppointment.getSixthText())
                .setNinthText(newAppointment.getNinthText())
                .setThirdNumber(newAppointment.getBoothId())
                .setSeventhText(newAppointment.getSeventhText())
                .setFourthNumber(newAppointment.getStatus())
                .setFifthNumber(newAppointment.getFifthNumber())
                .setTenthText(newAppointment.getType())
                .setFifthText("")
                .setFirstText(title)
                .setSecondText(attendees)
                .setThirdText(location)
                .setTwelfthText(reminder)
                .setEventId(AppSettingsManager.getInstance().getInt("EventId"))
                .setEleventhText("");

        // Notes are sent only for "MyAppointment". The two meeting types send an empty notes
        // field, and any other type leaves it unset. getType() must not be null.
        if (newAppointment.getType().equals("MyAppointment")) {
            appointmentBuilder = appointmentBuilder.setFourthText(myNotes);
        } else if (newAppointment.getType().equals("Appointment") || newAppointment.getType().equals("MobileAppointment")) {
            appointmentBuilder = appointmentBuilder.setFourthText("");
        }

        final Appointment appointment = appointmentBuilder.build();

        // Both subscribeOn and observeOn use io, so the callbacks below run off the main thread,
        // including the blocking read-back and the view calls.
        subscription.add(
                appointmentRepository.saveAppointmentRemote(sessionPrefs, appointment, eventPrefs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(newAppt -> {
                            // A status-3 reply means the server holds the appointment as deleted.
                            // Local rows with that id and type are removed, and the view is closed
                            // with null.
                            if (newAppt.getStatus().equals(3)) {
                                AppointmentRepository.getInstance().deleteAppointments(this.database, newAppt.getId(), newAppt.getType());
                                if (view != null) view.showAppointment(null);
                            } else {
                                // Save local appointment, in place of the row it was opened from; the
                                // request carries no notes or booth, so the row is the one built here,
                                // with the ID the server gave it.
                                AppointmentRepository.getInstance().deleteAppointmentById(database, newAppointment.getLocalId());
                                // The saved row's _id is returned. It is passed as true after a
                                // server success, while the error path passes false.
                                long id = AppointmentRepository.getInstance().saveAppointment(database, appointment, newAppointment.getSecondFlag(), true);
                                // Example: a row saved as _id 12 whose reply carries id 870 ends
                                // up with id 870 and keeps _id 12.
                                database.update("Appointment", Appointment.FACTORY.marshal().id(newAppt.getId()).asContentValues(), "_id = ?", String.valueOf(id));

                                if (view != null) {
                                    // The view gets the row as it was stored. toBlocking().first()
                                    // waits on this io thread for the query's first emission. The
                                    // cast requires _id to fit in an int.
                                    SqlDelightStatement query = Appointment.FACTORY.selectById((int) id);
                                    Appointment mAppointment = database
                                            .createQuery("Appointment", query.statement, query.args)
                                            .mapToOne(Appointment.CURSOR_MAPPER)
                                            .take(1)
                                            .toBlocking()
                                            .first();
                                    view.showAppointment(mAppointment);
                                }
                            }
                        }, throwable -> {
                            // On any failure the edit is still saved locally, passed as false, and
                            // shown to the view as if it had succeeded.
                            throwable.printStackTrace();
                            // Save local appointment
                            long id = AppointmentRepository.getInstance().saveAppointment(database, appointment, newAppointment.getSecondFlag(), false);

                            if (view != null) {
                                SqlDelightStatement query = Appointment.FACTORY.selectById((int) id);
                                Appointment mAppointment = database
                                        .createQuery("Appointment", query.statement, query.args)
                                        .mapToOne(Appointment.CURSOR_MAPPER)
                                        .take(1)
                                        .toBlocking()
                                        .first();
                                view.showAppointment(mAppointment);
                            }
                        }));
    }

    @Override
    public void deleteAppointment(Appointment appointment) {
        // Null or empty notes and reminder are sent as empty strings.
        String fourthText = TextUtils.isEmpty(appointment.getFourthText()) ? "" : appointment.getFourthText();
        String twelfthText = TextUtils.isEmpty(appointment.getTwelfthText()) ? "" : appointment.getTwelfthText();

        // The same copy as in saveAppointment, but with status 3, the stored texts in place of
        // form values, and the start and end times in the second and third text slots.
        final Appointment newAppointment = Appointment.builder()
                .setSecondFlag(appointment.getSecondFlag())
                .setFirstFlag(false)
                .setFirstNumber(appointment.getLocalId())
                // The server ID travels too: the request names the appointment by it.
                .setSecondNumber(appointment.getId())
                .setEighthText(appointment.getEighthText())
                .setSecondText(appointment.getSecondText())
                .setSixthText(appointment.getSixthText())
                .setNinthText(appointment.getNinthText())
                .setThirdNumber(appointment.getBoothId())
                .setSeventhText(appointment.getSeventhText())
                .setFourthNumber(3)
                .setFifthNumber(appointment.getFifthNumber())
                .setTenthText(appointment.getType())
                .setTwelfthText(twelfthText)
                .setEleventhText(appointment.getEleventhText())
                .setFourthText(fourthText)
                .setFifthText(appointment.getFifthText())
                .setFirstText(appointment.getFirstText())
                .setSecondText(appointment.getStartTime())
                .setThirdText(appointment.getEndTime())
                .setEventId(AppSettingsManager.getInstance().getInt("EventId"))
                .build();

        subscription.add(
                appointmentRepository.saveAppointmentRemote(sessionPrefs, newAppointment, eventPrefs)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(newAppt -> {
                            // Only a status-3 reply removes the local rows and closes the screen.
                            // Any other status leaves both untouched.
                            if (newAppt.getStatus().equals(3)) {
                                AppointmentRepository.getInstance().deleteAppointments(database, newAppt.getId(), newAppt.getType());
                                if (view != null) view.showAppointment(null);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // On failure, an appointment with a positive local id is saved locally
                            // as a status-3 copy passed as false. Otherwise its row is removed by
                            // the appointment's id. The screen closes either way.
                            if (newAppointment.getLocalId() > 0) {
                                AppointmentRepository.getInstance().saveAppointment(database, newAppointment, newAppointment.getSecondFlag(), false);
                            } else {
                                AppointmentRepository.getInstance().deleteAppointmentById(database, appointment.getId());
                            }

                            if (view != null) view.showAppointment(null);
                        }));
    }
}
