/*
 * Describes rows of the Interface table. InterfaceQuery supplies the select-all statement and
 * creates InterfaceCursorMapper, which reads each row through the query's InterfaceFactory into a
 * T. The getters expose the same four values.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface InterfaceItem{

    interface InterfaceFactory<T extends InterfaceItem> {
        T createInterface(Integer floorId, Integer interfaceId, String interfaceName, String interfaceUrl);
    }

    public static final class InterfaceQuery<T extends InterfaceItem> {
        public final InterfaceFactory<T> factory;

        public InterfaceQuery(final InterfaceFactory<T> factory) {
            this.factory = factory;
        }

        public SqlDelightStatement selectAll() {
            // Returns every row with no arguments; the mapper reads positions 0 to 3 as floor id,
            // interface id, name and URL, so the table's column order must match.
            return new SqlDelightStatement("SELECT * FROM Interface",
                    new String[0],
                    Collections.<String>singleton("Interface"));
        }

        public InterfaceCursorMapper<T> createMapper() {
            return new InterfaceCursorMapper(this);
        }
    }

    public static final class InterfaceCursorMapper<T extends InterfaceItem> implements RowMapper {
        private final InterfaceQuery<T> queryFactory;

        public InterfaceCursorMapper(final InterfaceQuery<T> queryFactory) {
            this.queryFactory = queryFactory;
        }


        public T map(final Cursor cursor) {
            // Every column is null-checked, so a SQL NULL reaches the factory as a Java null
            // rather than a default value.
            return queryFactory.factory.createInterface(
                    cursor.isNull(0) ? null : (cursor.getInt(0)),
                    cursor.isNull(1) ? null : (cursor.getInt(1)),
                    cursor.isNull(2) ? null : (cursor.getString(2)),
                    (cursor.isNull(3) ? null : (cursor.getString(3)))
            );
        }
    }

    public abstract Integer getFloorId();

    public abstract Integer getInterfaceId();

    public abstract String  getInterfaceName();

    public abstract String  getInterfaceUrl();
}
