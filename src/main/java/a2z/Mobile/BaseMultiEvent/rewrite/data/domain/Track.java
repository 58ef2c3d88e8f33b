/*
 * Tracks are read as Builder rows, and build() makes each a Track, casting the day id, start, end
 * and count columns to int on the way.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Track implements TrackModel, Parcelable {

  public static final TrackModel.Queries<Track> factory = new TrackModel.Queries<>(AutoValue_Track::new);

  private static final com.squareup.sqldelight.RowMapper<Builder> builderQuery = factory.createBuilderQuery(AutoValue_Track_Builder::new);

  public static final rx.functions.Func1<Cursor, Builder> builderCursorMapper = builderQuery::map;

  @AutoValue public static abstract class Builder implements TrackModel.Row {

    public Track build() {
      // Values follow the generated constructor's property order, so a new column must be added
      // here too.
      return new AutoValue_Track(getId(), (int) getDayId(), getName(), getDate(), (int) getStart(), (int) getEnd(), (int) getCount());
    }
  }
}
