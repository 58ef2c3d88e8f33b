package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.b.e;

/**
 * Keeps the appointment given at creation and pairs it with each emitted Appointment in
 * saveAppointment.
 */
final class SaveAppointmentFunc implements e {

    private final Appointment appointment;

    private SaveAppointmentFunc(Appointment appointment) {
        this.appointment = appointment;
    }

    public static e create(Appointment appointment) {
        return new SaveAppointmentFunc(appointment);
    }

    @Override
    public Object a(Object param) {
        return AppointmentRepository.saveAppointment(appointment, (Appointment) param);
    }
}
