/*
 * Describes a message record and links its one query to a mapper. MessageQueries keeps a
 * caller-supplied creator and selectAll builds a statement over the Message table. The
 * MessageMapper from createMapper feeds each cursor row to that same creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface MessageModel {

    Integer getId();

    String getTitle();

    String getBody();

    Integer getSortOrder();

    final class MessageQueries<T extends MessageModel> {
        public final MessageCreator<T> creator;

        public MessageQueries(MessageCreator<T> creator) {
            this.creator = creator;
        }

        public com.squareup.sqldelight.SqlDelightStatement selectAll() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // SELECT * works only while the table's columns stay in the order id, title, body,
            // sort order, because the mapper reads them by index; no ORDER BY is applied.
            query.append("SELECT * FROM Message");
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("Message"));
        }

        public MessageMapper<T> createMapper() {
            return new MessageMapper<T>(this);
        }
    }

    interface MessageCreator<T extends MessageModel> {
        T create(Integer id, String title, String body, Integer sortOrder);
    }

    final class MessageMapper<T extends MessageModel> implements com.squareup.sqldelight.RowMapper {
        private final MessageQueries<T> queries;

        public MessageMapper(MessageQueries<T> queries) {
            this.queries = queries;
        }

        /**
         * The body in column 2 is read without a null check, unlike the other three columns.
         */
        public T map(Cursor cursor) {
            return queries.creator.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3)
            );
        }

    }
}
