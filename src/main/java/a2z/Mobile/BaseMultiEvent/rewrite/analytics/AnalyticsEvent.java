/*
 * Defines the immutable AutoValue record for one stored analytics event, tied to the
 * AnalyticsEventModel database mapping through a shared query object built on
 * AnalyticsEventFactory. Cursor rows become instances through the two mappers. The tracker creates
 * new events with newBuilder and copies them with toBuilder to set the row ID, attempt count and
 * synced flag. It then turns them into request parameters with toParamMap.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.HashMap;

import rx.functions.Func1;

@AutoValue
public abstract class AnalyticsEvent implements AnalyticsEventModel, Parcelable {

  /**
   * Shared by the mappers below and by AnalyticsTracker, which uses it for the insert, update and
   * unsent-row queries.
   */
  static final AnalyticsEventModel.AnalyticsEventQuery<AnalyticsEvent> factory =
      new AnalyticsEventModel.AnalyticsEventQuery<>(a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventFactory.getInstance());

  /**
   * The same row mapping, exposed as an RxJava function so cursor rows can be mapped inside
   * Observable chains.
   */
  public static final Func1<Cursor, AnalyticsEvent> cursorMapper =
      factory.createMapper()::mapRow;

  public static final com.squareup.sqldelight.RowMapper<AnalyticsEvent> sqlMapper =
      factory.createMapper();

  /** Starts the event data that a screen reports; see {@link a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder}. */
  public static a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder builder() {
    return a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder.builder();
  }

  /** A page with one parameter, e.g. "ExhibitorList?BoothID=12". */
  public static String formatLabel(String page, String key, Object value) {
    return a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder.formatLabel(page, key, value);
  }

  /**
   * Returns the AutoValue builder for this class, which is distinct from the builder() entry point
   * above.
   */
  public static AnalyticsEvent.AnalyticsEventBuilder newBuilder() {
    return new $AutoValue_AnalyticsEvent.Builder();
  }

  /**
   * Builds the query parameters for the track call. The row ID, synced flag and attempt count stay
   * local. The DBGUID value goes out as applicationId, and platformId is always the fixed "3" that
   * session requests also send.
   */
  final HashMap<String, String> toParamMap() {
    final HashMap<String, String> map = new HashMap<>();
    map.put("currentPage", getCurrentPage());
    map.put("referrer", getReferrer());
    map.put("userTrackerId", getUserTrackerId());
    map.put("sessionTrackerId", getSessionTrackerId());
    map.put("platformId", "3");
    map.put("applicationId", getUserGuid());
    map.put("eventId", getExternalEventId());
    map.put("activityCategory", getActivityCategory());
    map.put("activityName", getActivityName());
    map.put("activityValue", getActivityValue());
    map.put("TimeStamp", getTimestamp());
    map.put("strActivityValue", getStrActivityValue());
    return map;
  }

  @AutoValue.Builder
  public abstract static class AnalyticsEventBuilder {

    public abstract AnalyticsEventBuilder setRowId(Integer value);

    public abstract AnalyticsEventBuilder setCurrentPage(String value);

    public abstract AnalyticsEventBuilder setReferrer(String value);

    public abstract AnalyticsEventBuilder setUserTrackerId(String value);

    public abstract AnalyticsEventBuilder setSessionTrackerId(String value);

    public abstract AnalyticsEventBuilder setExternalEventId(String value);

    public abstract AnalyticsEventBuilder setUserGuid(String value);

    public abstract AnalyticsEventBuilder setTimestamp(String value);

    public abstract AnalyticsEventBuilder setSynced(Boolean value);

    public abstract AnalyticsEventBuilder setAttempts(Integer value);

    public abstract AnalyticsEventBuilder setStrActivityValue(String value);

    public abstract AnalyticsEventBuilder setActivityCategory(String value);

    public abstract AnalyticsEventBuilder setActivityName(String value);

    public abstract AnalyticsEventBuilder setActivityValue(String value);

    public abstract AnalyticsEvent build();
  }

  public abstract AnalyticsEventBuilder toBuilder();

}
