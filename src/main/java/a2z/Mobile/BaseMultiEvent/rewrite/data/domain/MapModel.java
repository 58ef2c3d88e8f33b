/*
 * Describes the map table. MapQuery builds statements for all rows or for one map id and creates
 * MapCursorMapper, which reads each row by position and passes the values to the query's
 * MapFactory to build a T. The package-private getters expose the same eight values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface MapModel {

    interface MapFactory<T extends MapModel> {
        T createMap(int mapId, Integer mapWidth, Integer mapHeight, Integer zoomLevel, Boolean visible, String mapName, String mapFile, Integer sortOrder);
    }

    public static final class MapQuery<T extends MapModel> {

        public final MapFactory<T> factory;

        public MapQuery(final MapFactory<T> factory) {
            this.factory = factory;
        }

        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT * from map",
                    new String[0],
                    Collections.<String>singleton("map"));
        }

        public SqlDelightStatement selectById(int mapId) {
            List<String> args = new ArrayList<String>();
            // The id goes into the SQL text as a decimal number, so no arguments are bound; mapId
            // 7 gives SELECT * FROM map where mapid = 7.
            return new SqlDelightStatement("SELECT * FROM map where mapid = " + mapId,args.toArray(new String[args.size()]),
                    Collections.<String>singleton("map"));
        }

        public MapCursorMapper<T> createMapper() {
            return new MapCursorMapper(this);
        }
    }

    public static final class MapCursorMapper<T extends MapModel> implements RowMapper {
        private final MapQuery<T> queryFactory;

        public MapCursorMapper(final MapQuery<T> queryFactory) {
            this.queryFactory = queryFactory;
        }


        public T map(final Cursor cursor) {
            // Positions 0 to 7 must match the table's column order. Columns 0 and 5 are read
            // without a null check, while the rest map SQL NULL to null; column 4 becomes true for
            // 1 and false for any other number.
            return queryFactory.factory.createMap(
                    (cursor.getInt(0)),
                    cursor.isNull(1) ? null: (cursor.getInt(1)),
                    cursor.isNull(2) ? null: (cursor.getInt(2)),
                    cursor.isNull(3) ? null: (cursor.getInt(3)),
                    cursor.isNull(4) ? null: (cursor.getInt(4) == 1),
                    (cursor.getString(5)),
                    cursor.isNull(6) ? null: (cursor.getString(6)),
                    cursor.isNull(7) ? null: (cursor.getInt(7))
            );
        }
    }
    abstract int getMapId();
    abstract Integer getMapWidth();
    abstract Integer getMapHeight();
    abstract Integer getZoomLevel();
    abstract Boolean isVisible();
    abstract String getMapName();
    abstract String getMapFile();
    abstract Integer getSortOrder();
}
