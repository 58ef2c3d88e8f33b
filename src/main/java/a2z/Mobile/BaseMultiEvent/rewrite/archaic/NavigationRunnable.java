/*
 * Runnable posted after an Event tile's sync succeeds. It builds the tile's intent only at this
 * point, after the sync, then dismisses the progress snackbar, opens the destination and finishes
 * the dashboard.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;

final class NavigationRunnable implements Runnable {

  private final Home365Activity activity;
  private final Pair item;
  private final Snackbar snackbar;

  private NavigationRunnable(Home365Activity activity, Pair item, Snackbar snackbar) {
    this.activity = activity;
    this.item = item;
    this.snackbar = snackbar;
  }
  public static Runnable create(Home365Activity activity, Pair item, Snackbar snackbar) {
    return new NavigationRunnable(activity, item, snackbar);
  }

  @Override public void run() {
    // The raw Pair's first value is cast to Navigation; it must be the tapped tile's navigation.
    Intent intent = NavigationRouter.buildIntent(activity, (Navigation) item.first);
    snackbar.dismiss();
    activity.startActivity(intent);
    // Finishing removes the dashboard from the back stack, so Back from the opened screen does not
    // return here.
    activity.finish();
  }
}
