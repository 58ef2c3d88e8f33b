/*
 * Error callback for RxJava subscriptions that prints the throwable's stack trace; it holds no
 * state, so one shared instance serves every caller.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class ErrorLogAction implements rx.functions.Action1 {
    private final static ErrorLogAction INSTANCE = new ErrorLogAction();
    private ErrorLogAction() { }
    public static rx.functions.Action1 getInstance() { return INSTANCE; }

    @Override
    public void call(Object error) {
        ((Throwable)error).printStackTrace();
    }
}
