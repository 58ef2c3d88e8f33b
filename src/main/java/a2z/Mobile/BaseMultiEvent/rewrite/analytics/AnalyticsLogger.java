/*
 * Sends user-interface events as Google Analytics event hits in the "uiAction" category with a
 * value of 1, through one shared instance. Each method first checks that the application has a
 * tracker and sends nothing when it does not. It then builds a US-locale label string and sends it
 * with the method's action.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Locale;

public class AnalyticsLogger {

  private static AnalyticsLogger INSTANCE = new AnalyticsLogger();

  public static AnalyticsLogger getInstance() {
    return INSTANCE;
  }

  private AnalyticsLogger() {

  }

  /**
   * Sets the screen name on the shared tracker first, so the hit carries it.
   */
  public void logAddToExpoPlan(String screenName, int boothId, int coId, String withRef) {
    if (A2zApplication.getInstance().getTracker() != null) {
      String value = "Value = " + String.format(Locale.US, "BoothId=%d&CoId=%d, BoothID = %d, CoId = %d, SessID = %d, withRef: %s",
          boothId, coId, 0, 0, 0, withRef);
      A2zApplication.getInstance().getTracker().setScreenName(screenName);
      A2zApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder().setCategory("uiAction").setAction("ADDTOEXPOPLAN").setLabel(value).setValue(1L).build());
    }
  }

  public void logExhibitorProfile(String screenName, int boothId, int coId, String withRef) {
    if (A2zApplication.getInstance().getTracker() != null) {
      String value = "Value = " + String.format(Locale.US, "BoothId=%d&CoId=%d, BoothID = %d, CoId = %d, SessID = %d, withRef: %s",
          boothId, coId, 0, 0, 0, withRef);
      A2zApplication.getInstance().getTracker().setScreenName(screenName);
      A2zApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder().setCategory("uiAction").setAction("EXHIBITOR_PROFILE").setLabel(value).setValue(1L).build());
    }
  }

  /**
   * With value "Tap", action "SHARE", booth 12, company 34, session 0 and withRef "list", the
   * label reads "Value = Tap, BoothID = 12, CoId = 34, SessID = 0, withRef: list". A null screen
   * name keeps whatever screen the tracker already holds.
   */
  public void logUiAction(String value, String action, String screenName, int boothId, int coId, int sessId, String withRef) {
    if (A2zApplication.getInstance().getTracker() != null) {
      String v = String.format(Locale.US, "Value = %s, BoothID = %d, CoId = %d, SessID = %d, withRef: %s",
          value, boothId, coId, sessId, withRef);
      if (screenName != null) {
        A2zApplication.getInstance().getTracker().setScreenName(screenName);
      }
      A2zApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder().setCategory("uiAction").setAction(action).setLabel(v).setValue(1L).build());
    }
  }
}
