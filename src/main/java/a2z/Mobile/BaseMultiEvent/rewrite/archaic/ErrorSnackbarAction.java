/*
 * Rx error callback for the event sync in Home365Activity. It prints the stack trace, then shows a
 * short snackbar on the activity's coordinator that joins two localized texts as "first. second".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import android.support.design.widget.Snackbar;

final class ErrorSnackbarAction implements rx.functions.Action1 {

  private final Home365Activity activity;

  private ErrorSnackbarAction(Home365Activity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(Home365Activity activity) {
    return new ErrorSnackbarAction(activity);
  }

  /**
   * The cast holds because Rx passes a Throwable to the error callback; any other value would
   * throw ClassCastException.
   */
  @Override public void call(Object o) {
    ((Throwable) o).printStackTrace();
    String format = String.format("%s. %s", activity.getLocalizedText(6058), activity.getLocalizedText(6055));
    Snackbar.make(activity.home365Coordinator, format, Snackbar.LENGTH_SHORT).show();
  }
}
