/*
 * Stateless singleton error handler that only prints the stack trace of the Throwable it receives,
 * leaving the screen unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

final class PrintStackTraceAction implements rx.functions.Action1 {
    private static final PrintStackTraceAction instance = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
