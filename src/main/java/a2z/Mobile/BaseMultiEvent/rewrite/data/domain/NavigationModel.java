/*
 * Describes a navigation menu entry and the one query that lists the visible entries.
 * NavigationQueries keeps a caller-supplied creator and selectVisible builds the statement. The
 * NavigationMapper from createMapper reads each row by index and hands the values to that creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface NavigationModel {

    Integer getId();

    int getNavId();

    String getName();

    boolean isVisible();

    int getSortOrder();

    String getImageName();

    String getFontAwesomeIcon();

    String getAndroidScreenName();

    String getIPhoneScreenName();

    String getAdditionalInfo();

    Integer getSortOrderInKioskMode();

    String getIsVisibleInKioskMode();

    boolean isDefault();

    interface NavigationCreator<T extends NavigationModel> {
        T create(Integer id, int navId, String name, boolean visible,
                 int sortOrder, String imageName, String fontAwesomeIcon, String androidScreenName, String iPhoneScreenName,
                 String additionalInfo, Integer sortOrderInKioskMode, String isVisibleInKioskMode, boolean isDefault);
    }

    /**
     * Holds the creator that NavigationMapper reaches through its back reference, so a mapper
     * always builds with the creator of the queries object that made it.
     */
    final class NavigationQueries<T extends NavigationModel> {
        public final NavigationCreator<T> creator;

        public NavigationQueries(NavigationCreator<T> creator) {
            this.creator = creator;
        }

        public com.squareup.sqldelight.SqlDelightStatement selectVisible() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // Only rows whose IsVisible is exactly 1 come back, ordered by SortOrder with Name
            // breaking ties. For example, rows (2, B), (1, Z), (1, A) come out as (1, A), (1, Z),
            // (2, B).
            query.append("SELECT * FROM Navigation WHERE IsVisible = 1 ORDER BY SortOrder, Name");
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("Navigation"));
        }

        public NavigationMapper<T> createMapper() {
            return new NavigationMapper<T>(this);
        }
    }

    final class NavigationMapper<T extends NavigationModel> implements com.squareup.sqldelight.RowMapper {
        private final NavigationQueries<T> queries;

        public NavigationMapper(NavigationQueries<T> queries) {
            this.queries = queries;
        }

        /**
         * Columns are read by index from SELECT *, so the table's column order must stay id, nav
         * id, name, visible, sort order, image name, FontAwesome icon, Android screen, iPhone
         * screen, additional info, kiosk sort order, kiosk visibility, default.
         */
        public T map(Cursor cursor) {
            // visible and isDefault are true only when the stored integer is exactly 1, so 0, 2 or
            // -1 all give false. The kiosk visibility column is kept as a String rather than
            // turned into a boolean.
            return queries.creator.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    1 == cursor.getInt(3),
                    cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getInt(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    1 == cursor.getInt(12)
            );
        }

    }
}
