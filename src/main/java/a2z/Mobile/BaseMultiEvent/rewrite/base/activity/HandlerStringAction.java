/*
 * Rx callback that casts each emitted item to String and calls AbsDrawerActivity.onStringReceived
 * with the Handler and Runnable captured at creation plus that string. What is done with the
 * handler and the runnable is left to that method.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.os.Handler;

import rx.functions.Action1;

final class HandlerStringAction implements Action1 {
    private final AbsDrawerActivity activity;
    private final Handler handler;
    private final Runnable runnable;

    private HandlerStringAction(AbsDrawerActivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    public static Action1 create(AbsDrawerActivity activity, Handler handler,
        Runnable runnable) {
        return new HandlerStringAction(activity, handler, runnable);
    }

    @Override public void call(Object object) {
        activity.onStringReceived(handler, runnable, (String)object);
    }
}
