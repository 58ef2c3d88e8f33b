package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * SqlDelight-style model of the SessionSpeaker table. The table keeps the whole name in one Name
 * column; firstName and lastName split it at the last space.
 */
public interface SessionSpeakerModel {
    String TABLE_NAME = "SessionSpeaker";

    /**
     * The columns in Row order, named so that the mapper reads them by position.
     */
    String COLUMNS = "SpeakerID, CoID, BoothID, Name, Title, Company, Bio, Image, Email, Phone, Website";

    int speakerId();

    Integer coId();

    Integer boothId();

    String name();

    String title();

    String company();

    String biography();

    String photoUrl();

    String email();

    String phone();

    String website();

    /**
     * Everything before the last space of the trimmed name, or the whole name when there is no
     * space; a null name gives "". For example, "Mary Ann Lee" gives "Mary Ann", and "Cher" gives
     * "Cher".
     */
    default String firstName() {
        String name = name() == null ? "" : name().trim();
        int space = name.lastIndexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    /**
     * The word after the last space of the trimmed name, or "" for a one-word or null name. For
     * example, "Mary Ann Lee" gives "Lee", so firstName plus lastName keep every word.
     */
    default String lastName() {
        String name = name() == null ? "" : name().trim();
        int space = name.lastIndexOf(' ');
        return space < 0 ? "" : name.substring(space + 1);
    }

    /**
     * The table has no prefix column, so there is none to show.
     */
    default String prefix() {
        return "";
    }

    /**
     * The table has no suffix column, so there is none to show.
     */
    default String suffix() {
        return "";
    }

    /**
     * One SessionSpeaker row as read by the builder query.
     */
    interface Row {
        int getId();

        Integer getCoId();

        Integer getBoothId();

        String getName();

        String getTitle();

        String getCompany();

        String getBio();

        String getImage();

        String getEmail();

        String getPhone();

        String getWebsite();
    }

    interface Creator<T extends SessionSpeakerModel> {
        T create(int speakerId, Integer coId, Integer boothId, String name, String title, String company,
                 String biography, String photoUrl, String email, String phone, String website);
    }

    interface RowCreator<R extends Row> {
        R create(int id, Integer coId, Integer boothId, String name, String title, String company, String bio,
                 String image, String email, String phone, String website);
    }

    final class Queries<T extends SessionSpeakerModel> {
        public final Creator<T> creator;

        public Queries(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * All speakers by name; the statement is in the query field.
         */
        public SelectAll create() {
            return new SelectAll();
        }

        /**
         * The id is bound as a string argument instead of being pasted into the SQL. The table set
         * names the one table this statement reads.
         */
        public SqlDelightStatement selectById(int speakerId) {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM SessionSpeaker WHERE SpeakerID = ?",
                    new String[]{String.valueOf(speakerId)}, Collections.singleton(TABLE_NAME));
        }

        public <R extends Row> RowMapper<R> createBuilderQuery(final RowCreator<R> rowCreator) {
            return new RowMapper<R>() {
                @Override
                public R map(Cursor cursor) {
                    // Indexes follow COLUMNS, so adding or reordering a column means changing
                    // both. SpeakerID is read without a null check; every other column turns SQL
                    // NULL into Java null.
                    return rowCreator.create(
                            cursor.getInt(0),
                            cursor.isNull(1) ? null : cursor.getInt(1),
                            cursor.isNull(2) ? null : cursor.getInt(2),
                            cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getString(4),
                            cursor.isNull(5) ? null : cursor.getString(5),
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            cursor.isNull(8) ? null : cursor.getString(8),
                            cursor.isNull(9) ? null : cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getString(10));
                }
            };
        }
    }

    /**
     * The statement that selects every speaker ordered by name.
     */
    final class SelectAll {
        /**
         * Built from COLUMNS, so the createBuilderQuery mapper reads its rows by position.
         */
        public final String query = "SELECT " + COLUMNS + " FROM SessionSpeaker ORDER BY Name";
    }
}
