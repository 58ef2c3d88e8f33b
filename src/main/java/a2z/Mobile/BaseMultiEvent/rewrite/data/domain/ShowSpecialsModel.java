/*
 * Describes a ShowSpecials row and how to read it. ShowSpecialsQueries keeps a caller-supplied
 * creator and builds SqlDelightStatement objects naming the ShowSpecials table. It also hands out
 * ShowSpecialsCursorMapper instances that read the eight columns of the current row by position
 * and pass them to that creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ShowSpecialsModel {
    long getSsId();

    int getExhibitorId();

    String getExhibitorName();

    String getSsTitle();

    String getSsDescription();

    String getSsImage();

    String getSsUrl();

    Long getSsTimeSortId();

    final class ShowSpecialsQueries<T extends ShowSpecialsModel> {
        public final ShowSpecialsCreator<T> creator;

        public ShowSpecialsQueries(ShowSpecialsCreator<T> creator) {
            this.creator = creator;
        }

        /**
         * Both list statements are fixed text with no arguments and differ only in sort key:
         * ExhibitorName here, SSTitle below.
         */
        public com.squareup.sqldelight.SqlDelightStatement createByExhibitorQuery() {
            return new com.squareup.sqldelight.SqlDelightStatement("SELECT * FROM ShowSpecials ORDER BY ExhibitorName",
                    new String[0], Collections.singleton("ShowSpecials"));
        }

        public com.squareup.sqldelight.SqlDelightStatement createByTitleQuery() {
            return new com.squareup.sqldelight.SqlDelightStatement("SELECT * FROM ShowSpecials ORDER BY SSTitle",
                    new String[0], Collections.singleton("ShowSpecials"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectById(long SSID) {
            List<String> args = new ArrayList<String>();
            // The id is concatenated into the text, so the argument list stays empty; SSID 7 gives
            // "SELECT * FROM ShowSpecials WHERE SSID = 7", with no LIMIT, so every row with that
            // id is returned.
            return new com.squareup.sqldelight.SqlDelightStatement("SELECT * FROM ShowSpecials WHERE SSID = " + SSID, args.toArray(new String[args.size()]), Collections.singleton("ShowSpecials"));
        }

        public ShowSpecialsCursorMapper<T> createMapper() {
            return new ShowSpecialsCursorMapper<T>(this);
        }
    }

    interface ShowSpecialsCreator<T extends ShowSpecialsModel> {
        T create(
                long SSID,
                int ExhibitorID,
                String ExhibitorName,
                String SSTitle,
                String SSDescription,
                String SSImage,
                String SSURL,
                Long SSTimeSortID
        );
    }

    final class ShowSpecialsCursorMapper<T extends ShowSpecialsModel> implements com.squareup.sqldelight.RowMapper {
        private final ShowSpecialsQueries<T> showSpecialsQueries;

        public ShowSpecialsCursorMapper(ShowSpecialsQueries<T> showSpecialsQueries) {
            this.showSpecialsQueries = showSpecialsQueries;
        }

        @Override
        public T map(Cursor cursor) {
            return mapCursor(cursor);
        }

        /**
         * SSID and ExhibitorID are read straight into primitives with no isNull check; columns 2
         * to 7 are checked so SQL NULL becomes Java null, and column 7 is read as a long to fit
         * the Long SSTimeSortID.
         */
        public T mapCursor(Cursor cursor) {
            return showSpecialsQueries.creator.create(
                    (cursor.getLong(0)),
                    (cursor.getInt(1)),
                    (cursor.isNull(2) ? null : cursor.getString(2)),
                    (cursor.isNull(3) ? null : cursor.getString(3)),
                    (cursor.isNull(4) ? null : cursor.getString(4)),
                    (cursor.isNull(5) ? null : cursor.getString(5)),
                    (cursor.isNull(6) ? null : cursor.getString(6)),
                    (cursor.isNull(7) ? null : cursor.getLong(7))
            );
        }
    }
}
