package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * The analytics hit as the AutoValue class sees it. The table model is AnalyticsEvent2; its
 * column getters are answered here from the hit's own properties, and its query, mapper and
 * values classes serve this model too.
 */
public interface AnalyticsEventModel extends AnalyticsEvent2 {

    Integer getRowId();

    String getCurrentPage();

    String getActivityName();

    String getActivityValue();

    String getActivityCategory();

    String getReferrer();

    String getUserTrackerId();

    String getSessionTrackerId();

    String getExternalEventId();

    /**
     * The DBGUID setting, sent as the applicationId parameter.
     */
    String getUserGuid();

    String getTimestamp();

    Boolean getSynced();

    Integer getAttempts();

    String getStrActivityValue();

    /**
     * These defaults answer AnalyticsEvent2's column getters from the hit's own properties, so an
     * implementer supplies only the properties declared above.
     */
    @Override
    default Integer getId() {
        return getRowId();
    }

    @Override
    default String getActivity() {
        return getActivityName();
    }

    @Override
    default String getUserId() {
        return getUserTrackerId();
    }

    @Override
    default String getSessionId() {
        return getSessionTrackerId();
    }

    @Override
    default String getEventId() {
        return getExternalEventId();
    }

    @Override
    default String getApplicationId() {
        // The ApplicationId column holds the user GUID, which is the DBGUID setting.
        return getUserGuid();
    }

    @Override
    default String getTimeStamp() {
        return getTimestamp();
    }

    @Override
    default Boolean getIsUploaded() {
        // A null synced value stays null here and is not treated as false.
        return getSynced();
    }

    @Override
    default Integer getTryCount() {
        return getAttempts();
    }

    /**
     * Builds a hit from one row; the arguments follow the table's column order.
     */
    interface Creator<T extends AnalyticsEventModel> extends AnalyticsEvent2.AnalyticsEventFactory<T> {
    }
}
