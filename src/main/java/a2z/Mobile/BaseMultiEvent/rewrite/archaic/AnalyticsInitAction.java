/*
 * Singleton Rx action that ignores the value it receives and reloads ads from the application's
 * event database. Home365Activity chains it with doOnNext after an event sync.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;

final class AnalyticsInitAction implements rx.functions.Action1 {
  private static final AnalyticsInitAction INSTANCE = new AnalyticsInitAction();
  private AnalyticsInitAction() {
  }
  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    AdManager.getInstance().loadAds(A2zApplication.getInstance().getEventDatabase());
  }
}
