/*
 * Error consumer for sendEvent's subscription. It only prints the stack trace, so a failed request
 * leaves the stored row unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1<Throwable> {

  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() {
    // no instance
  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    throwable.printStackTrace();
  }
}
