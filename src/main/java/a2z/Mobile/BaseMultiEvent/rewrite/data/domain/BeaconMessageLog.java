/*
 * BeaconMessageLog values come from cursors through the queries mapper or are assembled by hand
 * through builder(), whose Builder adds two alias setters that forward to the generated ones.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class BeaconMessageLog implements BeaconMessageLogModel, Parcelable {

  public static final BeaconMessageLogModel.Queries<BeaconMessageLog> factory = new BeaconMessageLogModel.Queries<>(AutoValue_BeaconMessageLog::new);

  /**
   * query and cursorMapper each call createMapper(), so they hold separate mapper objects; FACTORY
   * and MAPPER below are only second names for factory and cursorMapper.
   */
  public static final com.squareup.sqldelight.RowMapper<BeaconMessageLog> query = BeaconMessageLog.factory.createMapper();

  public static final rx.functions.Func1<Cursor, BeaconMessageLog> cursorMapper = factory.createMapper()::map;

  public static final BeaconMessageLogModel.Queries<BeaconMessageLog> FACTORY = factory;

  public static final rx.functions.Func1<Cursor, BeaconMessageLog> MAPPER = cursorMapper;

  public static BeaconMessageLog.Builder builder() {
    return new $AutoValue_BeaconMessageLog.Builder();
  }

  @AutoValue.Builder public static abstract class Builder {

    public abstract Builder setNumber(int number);

    public abstract Builder setNumberObject(Integer number);

    public abstract Builder setText(String text);


    public abstract Builder id(long id);

    public abstract Builder messageId(long messageId);

    public abstract Builder sentAt(String sentAt);

    /**
     * Alias for messageId; both setters write the same property, so whichever is called last wins.
     */
    public Builder beaconMessageId(long beaconMessageId) {
      return messageId(beaconMessageId);
    }

    /**
     * Alias for sentAt, with the same rule that the last call wins.
     */
    public Builder timestamp(String timestamp) {
      return sentAt(timestamp);
    }
    public abstract BeaconMessageLog build();
  }
}
