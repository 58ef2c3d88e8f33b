/*
 * Prints the stack trace of any error an RxJava subscription reports; one shared instance is
 * reused because it keeps no state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class ErrorLogHandler implements rx.functions.Action1 {
    private final static ErrorLogHandler INSTANCE = new ErrorLogHandler();
    private ErrorLogHandler() { }
    public static rx.functions.Action1 getInstance() { return INSTANCE; }

    @Override
    public void call(Object error) {
        ((Throwable)error).printStackTrace();
    }
}
