/*
 * Describes a press release record and the queries over the PressRelease table.
 * PressReleaseQueries keeps a caller-supplied creator and builds four SELECT * statements: three
 * sort the whole table and one picks a single release. The PressReleaseMapper from createMapper
 * reads each row by column index and passes the values to that creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface PressReleaseModel {

    long getPrId();

    int getCoId();

    String getPrTitle();

    String getPrDate();

    String getExhibitorName();

    String getBody();

    String getUrl();

    Long getSortKey();

    final class PressReleaseQueries<T extends PressReleaseModel> {
        public final PressReleaseCreator<T> creator;

        public PressReleaseQueries(PressReleaseCreator<T> creator) {
            this.creator = creator;
        }


        public com.squareup.sqldelight.SqlDelightStatement sortedByPressRelease() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // None of the three sorted statements binds arguments; in SQLite's ascending order,
            // rows with a NULL sort column come first.
            query.append(
                    "SELECT * FROM PressRelease ORDER BY PRTitle"
            );
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("PressRelease"));
        }

        public com.squareup.sqldelight.SqlDelightStatement sortedByDate() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // PRDate is read as text, so this order comes from string comparison. It is
            // chronological only if dates are stored in a form that sorts that way, such as
            // year-month-day.
            query.append(
                    "SELECT * FROM PressRelease ORDER BY PRDate"
            );
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("PressRelease"));
        }

        public com.squareup.sqldelight.SqlDelightStatement sortedByCompany() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            query.append(
                    "SELECT * FROM PressRelease ORDER BY ExhibitorName"
            );
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("PressRelease"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectById(long prId) {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // The long id is written straight into the SQL instead of being bound; for example,
            // prId 42 gives WHERE PRID = 42. A long renders only as digits and an optional leading
            // minus sign.
            query.append(
                    "SELECT * FROM PressRelease WHERE PRID = " + prId
            );
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("PressRelease"));
        }

        public PressReleaseMapper<T> createMapper() {
            return new PressReleaseMapper<T>(this);
        }
    }

    interface PressReleaseCreator<T extends PressReleaseModel> {
        T create(long prId, int coId, String prTitle, String prDate,
                 String exhibitorName, String body, String url, Long sortKey);
    }

    final class PressReleaseMapper<T extends PressReleaseModel> implements com.squareup.sqldelight.RowMapper {
        private final PressReleaseQueries<T> queries;

        public PressReleaseMapper(PressReleaseQueries<T> queries) {
            this.queries = queries;
        }

        /**
         * The id and company id are read as primitives without a null check, and the sort key as a
         * nullable Long. For SELECT * to line up, the column order must stay id, company id,
         * title, date, exhibitor name, body, url, sort key.
         */
        public T map(Cursor cursor) {
            return queries.creator.create(
                    cursor.getLong(0),
                    cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getLong(7)
            );
        }

    }
}
