package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

/**
 * SqlDelight-style model of the Appointment table (the planner's sessions, appointments and
 * personal entries). The properties keep the builder's numbered names; the named getters below
 * say which column each one is, as the planner code uses them: FirstNumber is the local _id,
 * SecondNumber the server ID, TenthText the TableType, SecondText and ThirdText the start and end
 * times, and so on. Synced is a column of its own, written only through the marshal: 1 once the
 * server holds the row, 0 for an entry saved while the server could not be reached.
 */
public interface Schedule {
    String TABLE_NAME = "Appointment";

    /**
     * The columns in creator order, named so that the mapper reads them by position.
     */
    String COLUMNS = "IsFeatured, _id, Title, Success, ID, StartTime, BoothID, EndTime, Status, Notes, ContactID, Message, ContactName, RequesterName, Description, Location, TableType, DefaultMessage, Reminder, EventID";

    Boolean getFirstFlag();

    Integer getFirstNumber();

    String getFirstText();

    Boolean getSecondFlag();

    Integer getSecondNumber();

    String getSecondText();

    Integer getThirdNumber();

    String getThirdText();

    Integer getFourthNumber();

    String getFourthText();

    Integer getFifthNumber();

    String getFifthText();

    String getSixthText();

    String getSeventhText();

    String getEighthText();

    String getNinthText();

    String getTenthText();

    String getEleventhText();

    String getTwelfthText();

    Integer getEventId();

    default String getType() {
        return getTenthText();
    }

    default String tableType() {
        return getTenthText();
    }

    default Integer getLocalId() {
        return getFirstNumber();
    }

    default Integer localId() {
        return getFirstNumber();
    }

    default Integer getId() {
        return getSecondNumber();
    }

    default Integer id() {
        return getSecondNumber();
    }

    default Integer getBoothId() {
        return getThirdNumber();
    }

    default Integer getStatus() {
        return getFourthNumber();
    }

    default Integer status() {
        return getFourthNumber();
    }

    default Integer getContactId() {
        return getFifthNumber();
    }

    default String getTitle() {
        return getFirstText();
    }

    default String getName() {
        return getFirstText();
    }

    default String getDisplayTitle() {
        return getFirstText();
    }

    /**
     * The fallback is ContactName, the same column getContactName returns.
     */
    default String getFallbackTitle() {
        return getSixthText();
    }

    default String getStartTime() {
        return getSecondText();
    }

    default String getStartDateTime() {
        return getSecondText();
    }

    default String getEndTime() {
        return getThirdText();
    }

    default String getNotes() {
        return getFourthText();
    }

    default String getMessage() {
        return getFifthText();
    }

    default String getContactName() {
        return getSixthText();
    }

    default String getRequesterName() {
        return getSeventhText();
    }

    default String getDescription() {
        return getEighthText();
    }

    default String getLocation() {
        return getNinthText();
    }

    default String getDefaultMessage() {
        return getEleventhText();
    }

    default Boolean isFeatured() {
        return getFirstFlag();
    }

    interface Creator<T extends Schedule> {
        T create(Boolean firstFlag, Integer firstNumber, String firstText, Boolean secondFlag, Integer secondNumber, String secondText, Integer thirdNumber, String thirdText, Integer fourthNumber, String fourthText, Integer fifthNumber, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText, String eleventhText, String twelfthText, Integer eventId);
    }

    final class Factory<T extends Schedule> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Appointment", new String[0], Collections.singleton(TABLE_NAME));
        }

        public SqlDelightStatement selectById(int localId) {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Appointment WHERE _id = ?", new String[]{String.valueOf(localId)},
                    Collections.singleton(TABLE_NAME));
        }

        /**
         * Rows changed on the device and not yet sent to the server.
         */
        public SqlDelightStatement selectUnsynced() {
            // Synced = 0 does not match rows whose Synced is NULL. A marshal that never called
            // needsSync leaves that column unset.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Appointment WHERE Synced = 0", new String[0], Collections.singleton(TABLE_NAME));
        }

        /**
         * The lowest server ID; entries made on the device count down from 0.
         */
        public SqlDelightStatement selectMinId() {
            // The query returns one row even on an empty table, holding NULL in that case.
            // Device-made entries push the minimum below 0, for example to -1, then -2.
            return new SqlDelightStatement("SELECT MIN(ID) FROM Appointment", new String[0], Collections.singleton(TABLE_NAME));
        }

        /**
         * Every row ordered by start time, for the itinerary.
         */
        public SqlDelightStatement getQuery() {
            // StartTime is text, so it sorts as text, and equal start times come back in no set
            // order.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Appointment ORDER BY StartTime", new String[0], Collections.singleton(TABLE_NAME));
        }

        public Mapper<T> appointmentMapper() {
            return new Mapper<T>(this);
        }

        /**
         * An empty marshal carries only what needsSync, success and id put in it. Used for an
         * update, it changes just those columns.
         */
        public Marshal marshal() {
            return new Marshal();
        }

        /**
         * Every column but the local _id, which the database assigns on insert.
         */
        public Marshal marshal(Schedule appointment) {
            Marshal marshal = new Marshal();
            ContentValues values = marshal.contentValues;
            // Flags are stored as 1 or 0, and a null flag stays NULL. The mapper turns only 1 back
            // into true.
            values.put("IsFeatured", appointment.getFirstFlag() == null ? null : (appointment.getFirstFlag() ? 1 : 0));
            values.put("Title", appointment.getFirstText());
            values.put("Success", appointment.getSecondFlag() == null ? null : (appointment.getSecondFlag() ? 1 : 0));
            // A null server id is put as NULL rather than left out, so an update with this marshal
            // clears the column.
            values.put("ID", appointment.getSecondNumber());
            values.put("StartTime", appointment.getSecondText());
            values.put("BoothID", appointment.getThirdNumber());
            values.put("EndTime", appointment.getThirdText());
            values.put("Status", appointment.getFourthNumber());
            values.put("Notes", appointment.getFourthText());
            values.put("ContactID", appointment.getFifthNumber());
            values.put("Message", appointment.getFifthText());
            values.put("ContactName", appointment.getSixthText());
            values.put("RequesterName", appointment.getSeventhText());
            values.put("Description", appointment.getEighthText());
            values.put("Location", appointment.getNinthText());
            values.put("TableType", appointment.getTenthText());
            values.put("DefaultMessage", appointment.getEleventhText());
            // Reminder comes from the twelfth text property.
            values.put("Reminder", appointment.getTwelfthText());
            values.put("EventID", appointment.getEventId());
            return marshal;
        }
    }

    final class Mapper<T extends Schedule> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(Cursor cursor) {
            // NULL flags stay null. Any stored value other than 1 maps to false.
            return factory.creator.create(
                    cursor.isNull(0) ? null : cursor.getInt(0) == 1,
                    cursor.isNull(1) ? null : cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getInt(3) == 1,
                    cursor.isNull(4) ? null : cursor.getInt(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getInt(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getInt(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getInt(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getString(13),
                    cursor.isNull(14) ? null : cursor.getString(14),
                    cursor.isNull(15) ? null : cursor.getString(15),
                    cursor.isNull(16) ? null : cursor.getString(16),
                    cursor.isNull(17) ? null : cursor.getString(17),
                    cursor.isNull(18) ? null : cursor.getString(18),
                    cursor.isNull(19) ? null : cursor.getInt(19));
        }
    }

    final class Marshal {
        /**
         * The field is package-private so that marshal(Schedule) can fill it. asContentValues
         * returns this same object, so later calls on the marshal change what was returned.
         */
        final ContentValues contentValues = new ContentValues();

        /**
         * The Synced column, under the name the repository calls it by: its callers pass true once
         * the server holds the row (a save it answered, a list it sent) and false for an entry saved
         * offline, which the next sync sends.
         */
        public Marshal needsSync(boolean needsSync) {
            // true writes 1 and false writes 0. selectUnsynced picks up only rows holding 0.
            contentValues.put("Synced", needsSync ? 1 : 0);
            return this;
        }

        public Marshal success(boolean success) {
            // Called after marshal(Schedule), this overwrites the Success value taken from the
            // appointment.
            contentValues.put("Success", success ? 1 : 0);
            return this;
        }

        public Marshal id(int id) {
            // This overwrites any ID set earlier, and as a primitive it never writes NULL.
            contentValues.put("ID", id);
            return this;
        }

        public ContentValues asContentValues() {
            return contentValues;
        }
    }
}
