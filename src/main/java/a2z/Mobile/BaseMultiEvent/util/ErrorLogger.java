/*
 * Shared Rx error callback that prints the stack trace of each Throwable it receives, used for
 * push-token upload failures.
 */
package a2z.Mobile.BaseMultiEvent.util;

final class ErrorLogger implements rx.functions.Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
