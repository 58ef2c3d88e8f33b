/*
 * Rx error callback that casts each item to Throwable; holding no state, it is shared as one
 * instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        ((Throwable)object).printStackTrace();
    }
}
