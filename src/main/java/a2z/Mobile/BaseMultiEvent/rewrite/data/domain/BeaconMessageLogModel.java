package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * SqlDelight-style model of the BeaconMessageLog table: one row per beacon message sent, with the
 * send time in epoch seconds as text.
 */
public interface BeaconMessageLogModel {
    /**
     * Table name used both in the SQL text and as the single table each statement depends on.
     */
    String TABLE_NAME = "BeaconMessageLog";

    /**
     * The columns in creator order, named so that the mapper reads them by position.
     */
    String COLUMNS = "_id, MessageID, SentAt";

    long id();

    long messageId();

    String sentAt();

    /**
     * Alias for sentAt. It returns the same text unchanged.
     */
    default String timestamp() {
        return sentAt();
    }

    interface Creator<T extends BeaconMessageLogModel> {
        T create(long id, long messageId, String sentAt);
    }

    final class Queries<T extends BeaconMessageLogModel> {
        public final Creator<T> creator;

        public Queries(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * No arguments, and no ordering beyond what SQLite returns.
         */
        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM BeaconMessageLog", new String[0], Collections.singleton(TABLE_NAME));
        }

        /**
         * The sends of one message, newest first: the service times a repeat from the last send.
         */
        public SqlDelightStatement selectByMessage(long messageId) {
            // SentAt is text, so the cast makes the sort numeric. As text, "999" would sort above
            // "1000". The id is bound as its decimal string because the argument array holds
            // strings.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM BeaconMessageLog WHERE MessageID = ? ORDER BY CAST(SentAt AS INTEGER) DESC",
                    new String[]{String.valueOf(messageId)}, Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> createMapper() {
            return new Mapper<T>(this);
        }

        /**
         * The values of a new row; the database assigns its _id.
         */
        public Marshal newMarshal() {
            return new Marshal();
        }

        /**
         * The message and send time of an existing log, to copy it into another database.
         */
        public Marshal marshal(BeaconMessageLogModel log) {
            // _id is left out, so inserting this gives the copy a new id in the target database.
            return new Marshal().messageId(log.messageId()).sentAt(log.sentAt());
        }
    }

    final class Mapper<T extends BeaconMessageLogModel> implements RowMapper<T> {
        private final Queries<T> queries;

        public Mapper(Queries<T> queries) {
            this.queries = queries;
        }

        @Override
        public T map(Cursor cursor) {
            // SentAt may be null and is mapped to null. The two id columns are read with getLong.
            return queries.creator.create(cursor.getLong(0), cursor.getLong(1), cursor.isNull(2) ? null : cursor.getString(2));
        }
    }

    /**
     * Each setter writes into one shared ContentValues, so setting a column twice keeps the last
     * value.
     */
    final class Marshal {
        private final ContentValues contentValues = new ContentValues();

        public Marshal messageId(long messageId) {
            contentValues.put("MessageID", messageId);
            return this;
        }

        public Marshal sentAt(String sentAt) {
            contentValues.put("SentAt", sentAt);
            return this;
        }

        /**
         * Returns the live ContentValues held by this Marshal, not a copy.
         */
        public ContentValues asContentValues() {
            return contentValues;
        }
    }
}
