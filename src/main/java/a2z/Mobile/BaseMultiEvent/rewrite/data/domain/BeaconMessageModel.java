/*
 * Describes one beacon message row and turns query results into objects of a type the caller
 * chooses. Queries holds the Creator that builds each object, and selectById builds the lookup of
 * one message by its _id. Mapper reads a result whose message columns start at position 0 by
 * calling Queries.map with offset 0. Joined queries skip Mapper and call Queries.map with the
 * position where the message columns begin, so the order of COLUMNS and the order read in map must
 * stay the same.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * SqlDelight-style model of the BeaconMessage table: what a beacon shows and how often it may be
 * sent (maxSends times, at least frequency minutes apart).
 */
public interface BeaconMessageModel {
    /**
     * Passed as the table set of selectById, naming the one table that statement reads.
     */
    String TABLE_NAME = "BeaconMessage";

    /**
     * The columns in creator order, named so that the mapper reads them by position.
     */
    String COLUMNS = "BeaconMessage._id, BeaconMessage.Title, BeaconMessage.Subtitle, BeaconMessage.Summary, BeaconMessage.Body, BeaconMessage.Content,"
            + " BeaconMessage.Link, BeaconMessage.LinkTitle, BeaconMessage.TargetScreen, BeaconMessage.TargetID,"
            + " BeaconMessage.MaxSends, BeaconMessage.Frequency";

    long id();

    String title();

    String subtitle();

    String summary();

    String body();

    String content();

    String link();

    String linkTitle();

    String targetScreen();

    String targetId();

    int maxSends();

    int frequency();

    interface Creator<T extends BeaconMessageModel> {
        T create(long id, String title, String subtitle, String summary, String body, String content, String link, String linkTitle,
                 String targetScreen, String targetId, int maxSends, int frequency);
    }

    final class Queries<T extends BeaconMessageModel> {
        /**
         * Receives the twelve values in the order of COLUMNS, whichever query produced the row.
         */
        public final Creator<T> creator;

        public Queries(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectById(long id) {
            // The id is bound as a text argument rather than built into the SQL string.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM BeaconMessage WHERE _id = ?",
                    new String[]{String.valueOf(id)}, Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> createMapper() {
            return new Mapper<T>(this);
        }

        /**
         * Reads the message columns starting at the given column, for rows that join a message to
         * another table.
         */
        T map(Cursor cursor, int offset) {
            // Each text column is checked with isNull first, so a SQL NULL reaches the creator as
            // null; the id and the two counts are read directly. With offset 4, as in the beacon
            // join, the message id comes from position 4 and Frequency from position 15.
            return creator.create(
                    cursor.getLong(offset),
                    cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                    cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                    cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                    cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                    cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                    cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                    cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                    cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                    cursor.getInt(offset + 10),
                    cursor.getInt(offset + 11));
        }
    }

    final class Mapper<T extends BeaconMessageModel> implements RowMapper<T> {
        private final Queries<T> queries;

        public Mapper(Queries<T> queries) {
            this.queries = queries;
        }

        @Override
        public T map(Cursor cursor) {
            // Offset 0 fits selectById, whose result starts with the message's _id.
            return queries.map(cursor, 0);
        }
    }
}
