/*
 * Describes a settings row as a key and a value, and pairs a query for every row with a mapper
 * that builds rows from its cursor. Factory holds the caller's Creator and selectAll supplies the
 * SQL. appSettingsMapper returns a Mapper that hands each cursor row to that same Creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * SqlDelight-style model of the AppSettings table: the event's settings as key and value pairs.
 */
public interface AppSettingsModel {
    String TABLE_NAME = "AppSettings";

    String getKey();

    String getValue();

    interface Creator<T extends AppSettingsModel> {
        T create(String key, String value);
    }

    final class Factory<T extends AppSettingsModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectAll() {
            // The query takes no bind arguments and names AppSettings as the only table it reads.
            return new SqlDelightStatement("SELECT SettingKey, SettingValue FROM AppSettings", new String[0], Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> appSettingsMapper() {
            return new Mapper<T>(this);
        }
    }

    final class Mapper<T extends AppSettingsModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(Cursor cursor) {
            // Column indexes follow the SELECT order: 0 is SettingKey and 1 is SettingValue. Only
            // the value column is checked for NULL before it is read.
            return factory.creator.create(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1));
        }
    }
}
