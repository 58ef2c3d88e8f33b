/*
 * Beacon rows map from a cursor either straight into Beacon values through the factory query or
 * into Builder rows, whose Creator type is built over both BeaconMessage and Beacon.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Beacon implements BeaconModel, Parcelable {

  public static final BeaconModel.Factory<Beacon> factory = new BeaconModel.Factory<>(AutoValue_Beacon::new);

  /**
   * This query is created with BeaconMessage.factory as well as the Builder constructor, so
   * Builder rows draw on that factory too.
   */
  private static final com.squareup.sqldelight.RowMapper<Beacon.Builder> builderQuery = factory.createBuilderQuery(AutoValue_Beacon_Builder::new, BeaconMessage.factory);

  public static final rx.functions.Func1<Cursor, Beacon.Builder> builderCursorMapper = builderQuery::map;

  public static final rx.functions.Func1<Cursor, Beacon> cursorMapper = factory.getQuery()::map;

  @AutoValue public static abstract class Builder implements BeaconModel.Creator<BeaconMessage, Beacon> {}

}
