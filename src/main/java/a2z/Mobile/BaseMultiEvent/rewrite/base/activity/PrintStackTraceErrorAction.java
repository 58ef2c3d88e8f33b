/*
 * Rx error callback that casts each item to Throwable; holding no state, it is shared as one
 * instance for all subscribers.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

final class PrintStackTraceErrorAction implements Action1 {
    private static final PrintStackTraceErrorAction INSTANCE = new PrintStackTraceErrorAction();

    private PrintStackTraceErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
