/*
 * Shared Rx error callback that casts each received item to Throwable and prints its stack trace;
 * used for buzz-count request failures.
 */
package a2z.Mobile.BaseMultiEvent.util;

final class StackTracePrinter implements rx.functions.Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable)o).printStackTrace();
    }
}
