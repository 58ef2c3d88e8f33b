/*
 * Shared, stateless error consumer that only logs the stack trace; the presenter uses it for
 * failed favorite toggles on parent rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import rx.functions.Action1;

final class PrintStackTraceErrorAction implements Action1 {
  private static final PrintStackTraceErrorAction INSTANCE = new PrintStackTraceErrorAction();

  private PrintStackTraceErrorAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
