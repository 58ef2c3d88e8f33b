package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.b_2;

/**
 * Stateless error callback that hands the emitted Throwable to AppointmentRepository.reportError;
 * one shared instance serves every subscription.
 */
final class ReportErrorAction implements b_2 {

    private static final ReportErrorAction INSTANCE = new ReportErrorAction();

    private ReportErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object param) {
        AppointmentRepository.reportError((Throwable) param);
    }
}
