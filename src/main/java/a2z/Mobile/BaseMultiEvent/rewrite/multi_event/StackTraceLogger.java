/*
 * Shared stateless RxJava action that casts each argument to Throwable and prints its stack trace
 * to standard error. StackTracePrinter behaves identically.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class StackTraceLogger implements rx.functions.Action1 {
    private static final StackTraceLogger INSTANCE = new StackTraceLogger();
    private StackTraceLogger() {
    }
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
