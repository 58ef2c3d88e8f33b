package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.b_2;

/**
 * Stateless error callback that hands the emitted Throwable to SessionRepository.logError; one
 * shared instance is reused.
 */
final class LogSessionErrorAction implements b_2 {

    private static final LogSessionErrorAction INSTANCE = new LogSessionErrorAction();

    private LogSessionErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object param) {
        SessionRepository.logError((Throwable) param);
    }
}
