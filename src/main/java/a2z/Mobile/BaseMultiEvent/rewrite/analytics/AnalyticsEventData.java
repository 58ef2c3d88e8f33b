package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * What a screen or action reports to {@link AnalyticsTracker}: the tracker adds the user, session,
 * event and time to it and stores it as an {@link AnalyticsEvent} row.
 */
public interface AnalyticsEventData {

    /** The screen, such as "SessionList". */
    String getActivityCategory();

    /** The action, such as "Load" or "AddToExpoPlan". */
    String getActivityName();

    /** The id of the item acted on, if any. */
    String getActivityValue();

    /** The page with its parameters, such as "BoothProfile?BoothID=12". */
    String getCurrentPage();

    /** The screen the user came from; empty means the tracker's current screen. */
    String getReferrer();

    /** A text value of the action, if any. */
    String getStrActivityValue();

    /** True for an interactive "Load" of a screen, which makes it the tracker's current screen. */
    boolean isScreenView();
}
