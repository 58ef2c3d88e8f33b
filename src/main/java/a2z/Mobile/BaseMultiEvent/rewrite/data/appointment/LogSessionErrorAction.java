/*
 * Stateless singleton Action1 that forwards each Throwable it receives to
 * SessionRepository.logError and returns nothing to the stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Action1;

final class LogSessionErrorAction implements Action1 {

    private static final LogSessionErrorAction INSTANCE = new LogSessionErrorAction();

    private LogSessionErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object param) {
        // An argument that is not a Throwable fails with ClassCastException.
        SessionRepository.logError((Throwable) param);
    }
}
