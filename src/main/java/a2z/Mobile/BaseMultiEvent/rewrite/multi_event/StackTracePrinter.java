/*
 * Shared stateless RxJava action that casts each argument to Throwable and prints its stack trace
 * to standard error. StackTraceLogger behaves identically.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class StackTracePrinter implements rx.functions.Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();
    private StackTracePrinter() {
    }
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
