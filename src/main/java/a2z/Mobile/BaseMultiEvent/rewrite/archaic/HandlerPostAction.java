/*
 * Rx action that posts its fixed runnable to the given Handler whenever any value arrives. The
 * work then runs later on that handler's looper instead of inside the subscriber callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import android.os.Handler;

final class HandlerPostAction implements rx.functions.Action1 {

  private final Handler handler;
  private final Runnable runnable;

  private HandlerPostAction(Handler handler, Runnable runnable) {
    this.handler = handler;
    this.runnable = runnable;
  }

  public static rx.functions.Action1 create(Handler handler, Runnable runnable) {
    return new HandlerPostAction(handler, runnable);
  }

  @Override public void call(Object event) {
    handler.post(runnable);
  }
}
