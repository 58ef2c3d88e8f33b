/*
 * Runnable that, when run, does not run its wrapped task but posts it to the given Handler, so the
 * task runs later on that handler's thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.os.Handler;

final class HandlerPostRunnable implements Runnable {
    private final Handler handler;
    private final Runnable runnable;

    private HandlerPostRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    public static Runnable create(Handler handler, Runnable runnable) {
        return new HandlerPostRunnable(handler, runnable);
    }

    @Override public void run() {
        handler.post(runnable);
    }
}
