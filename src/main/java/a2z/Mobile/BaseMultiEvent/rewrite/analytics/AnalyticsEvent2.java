/*
 * Describes a stored analytics event and the helpers that move it in and out of the AnalyticsEvent
 * table. AnalyticsEventValues copies an event into ContentValues keyed by column name for writing.
 * AnalyticsEventQuery holds an AnalyticsEventFactory, builds the statement that selects unsent
 * rows, and creates row mappers. AnalyticsEventRowMapper reads each cursor row by column position
 * and passes the values to that factory. A caller builds a query with a factory, runs selectUnsent
 * through SQLDelight, then maps each returned row with createMapper().
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Collections;
import java.util.Set;

public interface AnalyticsEvent2 {
    Integer getId();

    String getActivity();

    String getActivityValue();

    String getActivityCategory();

    String getCurrentPage();

    String getReferrer();

    String getUserId();

    String getSessionId();

    String getEventId();

    String getApplicationId();

    String getTimeStamp();

    /**
     * Exposed as a Boolean but stored as the integer 1 or 0; the values builder writes it that way
     * and the row mapper reads it back.
     */
    Boolean getIsUploaded();

    Integer getTryCount();

    String getStrActivityValue();

    /**
     * The row mapper passes cursor column n as argument n+1, so this parameter order is binding.
     * currentPage comes second, ahead of activity, unlike the getter order.
     */
    interface AnalyticsEventFactory<T extends AnalyticsEvent2> {
        T create(Integer id, String currentPage, String activity, String activityValue, String activityCategory, String referrer, String userId, String sessionId, String eventId, String applicationId, String timeStamp, Boolean isUploaded, Integer tryCount, String strActivityValue);
    }

    /**
     * Collects an event's fields into ContentValues keyed by column name. Each setter overwrites
     * its key and returns this, so calls can be chained.
     */
    final class AnalyticsEventValues {
        protected final ContentValues values = new ContentValues();

        /**
         * A null instance gives an empty set of values that the setters can fill. A non-null
         * instance copies every field, and null fields become explicit null column values.
         */
        AnalyticsEventValues(AnalyticsEvent2 instance) {
            if (instance != null) {
                setId(instance.getId());
                setActivity(instance.getActivity());
                setActivityValue(instance.getActivityValue());
                setActivityCategory(instance.getActivityCategory());
                setCurrentPage(instance.getCurrentPage());
                setReferrer(instance.getReferrer());
                setUserId(instance.getUserId());
                setSessionId(instance.getSessionId());
                setEventId(instance.getEventId());
                setApplicationId(instance.getApplicationId());
                setTimeStamp(instance.getTimeStamp());
                setIsUploaded(instance.getIsUploaded());
                setTryCount(instance.getTryCount());
                setStrActivityValue(instance.getStrActivityValue());
            }
        }

        /**
         * Returns the backing field itself, so later setter calls show up in an object that was
         * fetched earlier.
         */
        public ContentValues getValues() {
            return values;
        }

        /**
         * The same values as {@link #getValues()}, under the name the tracker uses.
         */
        public ContentValues asContentValues() {
            return getValues();
        }

        public AnalyticsEventValues setId(Integer value) {
            values.put("_id", value);
            return this;
        }

        public AnalyticsEventValues setActivity(String value) {
            values.put("Activity", value);
            return this;
        }

        public AnalyticsEventValues setActivityValue(String value) {
            values.put("ActivityValue", value);
            return this;
        }

        public AnalyticsEventValues setActivityCategory(String value) {
            values.put("ActivityCategory", value);
            return this;
        }

        public AnalyticsEventValues setCurrentPage(String value) {
            values.put("CurrentPage", value);
            return this;
        }

        public AnalyticsEventValues setReferrer(String value) {
            values.put("Referrer", value);
            return this;
        }

        public AnalyticsEventValues setUserId(String value) {
            values.put("UserId", value);
            return this;
        }

        public AnalyticsEventValues setSessionId(String value) {
            values.put("SessionId", value);
            return this;
        }

        public AnalyticsEventValues setEventId(String value) {
            values.put("EventId", value);
            return this;
        }

        public AnalyticsEventValues setApplicationId(String value) {
            values.put("ApplicationId", value);
            return this;
        }

        public AnalyticsEventValues setTimeStamp(String value) {
            values.put("TimeStamp", value);
            return this;
        }

        /**
         * True and false become 1 and 0 so the row mapper can compare against 1. A null stays an
         * SQL NULL instead of becoming false.
         */
        public AnalyticsEventValues setIsUploaded(Boolean value) {
            if (value == null) {
                values.putNull("IsUploaded");
            } else {
                values.put("IsUploaded", value ? 1 : 0);
            }
            return this;
        }

        public AnalyticsEventValues setTryCount(Integer value) {
            values.put("TryCount", value);
            return this;
        }

        public AnalyticsEventValues setStrActivityValue(String value) {
            values.put("StrActivityValue", value);
            return this;
        }
    }

    /**
     * Maps one cursor row to a T through the query's factory. It uses column positions, not names.
     */
    final class AnalyticsEventRowMapper<T extends AnalyticsEvent2> implements com.squareup.sqldelight.RowMapper {
        private final AnalyticsEventQuery<T> query;

        @Override
        public Object map(Cursor cursor) {
            return mapRow(cursor);
        }

        public AnalyticsEventRowMapper(
                AnalyticsEventQuery<T> query) {
            this.query = query;
        }

        /**
         * Reads columns 0 to 13 in order into the factory arguments. For example, an IsUploaded of
         * 1 becomes true, 0 becomes false and NULL becomes null, and a NULL TryCount or id stays
         * null.
         */
        public T mapRow(Cursor cursor) {
            return query.factory.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.getString(1)
                    ,
                    cursor.getString(2)
                    ,
                    cursor.getString(3)
                    ,
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5)
                    ,
                    cursor.isNull(6) ? null : cursor.getString(6)
                    ,
                    cursor.isNull(7) ? null : cursor.getString(7)
                    ,
                    cursor.isNull(8) ? null : cursor.getString(8)
                    ,
                    cursor.isNull(9) ? null : cursor.getString(9)
                    ,
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getInt(11) == 1
                    ,
                    cursor.isNull(12) ? null : cursor.getInt(12),
                    cursor.isNull(13) ? null : cursor.getString(13));
        }
    }

    /**
     * Pairs the factory with the SQL that reads events, so the rows it selects and the objects
     * built from them use the same factory.
     */
    final class AnalyticsEventQuery<T extends AnalyticsEvent2> {
        public final AnalyticsEventFactory<T> factory;

        public AnalyticsEventQuery(AnalyticsEventFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Each call returns a new builder filled from instance, or an empty one for null.
         */
        @Deprecated
        public AnalyticsEventValues toValues(AnalyticsEvent2 instance) {
            return new AnalyticsEventValues(instance);
        }

        /**
         * Matches rows not yet uploaded that have been tried fewer than twice: a TryCount of 1
         * qualifies and 2 does not. Rows whose IsUploaded or TryCount is NULL never match, because
         * SQL comparisons with NULL are not true.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectUnsent() {
            final String sql = "SELECT * FROM AnalyticsEvent WHERE IsUploaded = 0 AND TryCount < 2";
            final String[] args = new String[0];
            final Set<String> tables = Collections.singleton("AnalyticsEvent");
            return new com.squareup.sqldelight.SqlDelightStatement(sql, args, tables);
        }

        /**
         * Each call returns a new mapper bound to this query and its factory.
         */
        public AnalyticsEventRowMapper<T> createMapper() {
            return new AnalyticsEventRowMapper<T>(this);
        }
    }
}
