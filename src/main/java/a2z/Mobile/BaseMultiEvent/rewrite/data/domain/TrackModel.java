package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * SqlDelight-style model of the Tracks table, which holds one row per session of a track; the
 * queries return one row per track.
 */
public interface TrackModel {
    String TABLE_NAME = "Tracks";

    /**
     * Track columns in Row order, named so that the mapper reads them by position; the last is the
     * number of the track's sessions (the queries group by TrackID).
     */
    String COLUMNS = "t.TrackID, t.Name, t.Date, t.DayID, t.StartTime, t.EndTime, COUNT(*) AS SessionCount";

    int getId();

    int getDayId();

    String getName();

    String getDate();

    int getStart();

    int getEnd();

    /**
     * The number of sessions in the track.
     */
    int count();

    default String name() {
        return getName();
    }

    default String getTitle() {
        return getName();
    }

    /**
     * One Tracks row as read by the builder query.
     */
    interface Row {
        int getId();

        String getName();

        String getDate();

        long getDayId();

        long getStart();

        long getEnd();

        long getCount();
    }

    interface Creator<T extends TrackModel> {
        T create(int id, int dayId, String name, String date, int start, int end, int count);
    }

    interface RowCreator<R extends Row> {
        /**
         * Unlike Creator, dayId, start, end and count arrive as long, since the mapper reads them
         * with getLong.
         */
        R create(int id, String name, String date, long dayId, long start, long end, long count);
    }

    final class Queries<T extends TrackModel> {
        public final Creator<T> creator;

        public Queries(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectAll() {
            // Grouping by TrackID collapses a track's session rows into one, and COUNT(*) counts
            // them. Name, Date, DayID and times come from one of those rows, so they should agree
            // across a track's rows.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Tracks AS t GROUP BY t.TrackID ORDER BY t.Name", new String[0],
                    Collections.singleton(TABLE_NAME));
        }

        public SqlDelightStatement byId(int trackId) {
            // WHERE filters before grouping, so this yields one row with the track's session
            // count, or no row when the id has no sessions.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Tracks AS t WHERE t.TrackID = ? GROUP BY t.TrackID",
                    new String[]{String.valueOf(trackId)}, Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(TABLE_NAME))));
        }

        public <R extends Row> RowMapper<R> createBuilderQuery(final RowCreator<R> rowCreator) {
            return new RowMapper<R>() {
                @Override
                public R map(Cursor cursor) {
                    // Only Date is null-checked; Name is read directly. DayID, times and count are
                    // read as long in COLUMNS order.
                    return rowCreator.create(cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.getLong(3), cursor.getLong(4), cursor.getLong(5), cursor.getLong(6));
                }
            };
        }
    }
}
