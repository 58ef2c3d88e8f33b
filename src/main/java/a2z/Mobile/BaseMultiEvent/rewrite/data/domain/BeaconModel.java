/*
 * Describes beacon rows and the mappers that build them either alone or joined with their message.
 * Factory holds the BeaconCreator. selectAll pairs with getQuery to give plain beacon objects.
 * selectByIdentifiers pairs with createBuilderQuery, which reads the beacon from the first four
 * columns and passes the rest to BeaconMessageModel.Queries.map. The join puts the two column
 * lists one after the other, so the offset given to the message mapper depends on how many beacon
 * columns come first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * SqlDelight-style model of the Beacon table: one iBeacon region (uuid and major) and the message
 * it sends.
 */
public interface BeaconModel {
    String TABLE_NAME = "Beacon";

    /**
     * The columns in creator order, named so that the mapper reads them by position.
     */
    String COLUMNS = "Beacon._id, Beacon.UUID, Beacon.Major, Beacon.MessageID";

    long id();

    String uuid();

    int major();

    long messageId();

    /**
     * A beacon joined with its message.
     */
    interface Creator<M extends BeaconMessageModel, B extends BeaconModel> {
        B beacon();

        M message();
    }

    /**
     * Receives the four values in the order of COLUMNS.
     */
    interface BeaconCreator<T extends BeaconModel> {
        T create(long id, String uuid, int major, long messageId);
    }

    /**
     * Builds the pair from a beacon and a message that are already mapped.
     */
    interface JoinCreator<M extends BeaconMessageModel, B extends BeaconModel, R extends Creator<M, B>> {
        R create(B beacon, M message);
    }

    final class Factory<T extends BeaconModel> {
        public final BeaconCreator<T> creator;

        public Factory(BeaconCreator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Beacon", new String[0], Collections.singleton(TABLE_NAME));
        }

        /**
         * The beacon with this uuid and major, followed by the columns of its message.
         */
        public SqlDelightStatement selectByIdentifiers(String uuid, int major) {
            // The stored UUID is upper-cased before the comparison but the argument is not, so the
            // uuid passed in must already be upper case to match. Major is bound as text. Both
            // tables go in the table set because the join reads both.
            return new SqlDelightStatement("SELECT " + COLUMNS + ", " + BeaconMessageModel.COLUMNS
                    + " FROM Beacon JOIN BeaconMessage ON Beacon.MessageID = BeaconMessage._id WHERE upper(Beacon.UUID) = ? AND Beacon.Major = ?",
                    new String[]{uuid, String.valueOf(major)},
                    Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(TABLE_NAME, BeaconMessageModel.TABLE_NAME))));
        }

        public RowMapper<T> getQuery() {
            return new RowMapper<T>() {
                @Override
                public T map(Cursor cursor) {
                    return read(cursor);
                }
            };
        }

        public <M extends BeaconMessageModel, R extends Creator<M, T>> RowMapper<R> createBuilderQuery(
                final JoinCreator<M, T, R> joinCreator, final BeaconMessageModel.Queries<M> messageQueries) {
            return new RowMapper<R>() {
                @Override
                public R map(Cursor cursor) {
                    // Offset 4 is the number of beacon columns in COLUMNS: the beacon fills
                    // positions 0 to 3 and the message id sits at 4.
                    return joinCreator.create(read(cursor), messageQueries.map(cursor, 4));
                }
            };
        }

        T read(Cursor cursor) {
            // Shared by getQuery and the join mapper, so it must read only the first four
            // positions.
            return creator.create(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getLong(3));
        }
    }
}
