/*
 * Stateless singleton Action1 that forwards each Throwable it receives to
 * AppointmentRepository.reportError, the appointment counterpart of LogSessionErrorAction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Action1;

final class ReportErrorAction implements Action1 {

    private static final ReportErrorAction INSTANCE = new ReportErrorAction();

    private ReportErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object param) {
        // An argument that is not a Throwable throws ClassCastException.
        AppointmentRepository.reportError((Throwable) param);
    }
}
