/*
 * Stateless error consumer shared as one instance. It only logs the stack trace and is used for
 * failed favorite toggles on child rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
