/*
 * Func1 that pairs an Appointment fixed at creation with each emitted Appointment and returns the
 * result of AppointmentRepository.saveAppointment for the two.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import rx.functions.Func1;

final class SaveAppointmentFunc implements Func1 {

    private final Appointment appointment;

    private SaveAppointmentFunc(Appointment appointment) {
        this.appointment = appointment;
    }

    public static Func1 create(Appointment appointment) {
        return new SaveAppointmentFunc(appointment);
    }

    @Override
    public Object call(Object param) {
        // The captured appointment is passed first and the emitted one second, and an emission
        // that is not an Appointment throws ClassCastException.
        return AppointmentRepository.saveAppointment(appointment, (Appointment) param);
    }
}
