/*
 * Supplies the single Creator that the AnalyticsEventModel query uses to turn database values into
 * AnalyticsEvent instances. The private constructor leaves INSTANCE as the only object, handed out
 * through getInstance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

final class AnalyticsEventFactory implements AnalyticsEventModel.Creator {

  private static final AnalyticsEventFactory INSTANCE = new AnalyticsEventFactory();

  private AnalyticsEventFactory() {
    // no instance
  }

  public static AnalyticsEventModel.Creator getInstance() {
    return INSTANCE;
  }

  /**
   * Passes every column straight to the AutoValue constructor in the same order. The parameter
   * order here must match both the Creator interface and the AnalyticsEvent properties, or values
   * land in the wrong fields.
   */
  @Override
  public AnalyticsEventModel create(Integer _id,
                                    String currentPage,
                                    String activityName,
                                    String activityValue,
                                    String activityCategory,
                                    String referrer,
                                    String userTrackerId,
                                    String sessionTrackerId,
                                    String externalEventID,
                                    String userGuid,
                                    String timeStamp,
                                    Boolean synced,
                                    Integer attempts,
                                    String strActivityValue) {
    return new AutoValue_AnalyticsEvent(_id,
        currentPage,
        activityName,
        activityValue,
        activityCategory,
        referrer,
        userTrackerId,
        sessionTrackerId,
        externalEventID,
        userGuid,
        timeStamp,
        synced,
        attempts,
        strActivityValue);
  }
}
