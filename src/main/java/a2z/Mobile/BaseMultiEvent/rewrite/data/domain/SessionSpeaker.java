/*
 * Speakers are read as Builder rows from the generated query, and build() copies each row's
 * speaker columns into a SessionSpeaker value.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class SessionSpeaker implements SessionSpeakerModel, Parcelable {

  public static final SessionSpeakerModel.Queries<SessionSpeaker> factory = new SessionSpeakerModel.Queries<>(AutoValue_SessionSpeaker::new);

  public static final com.squareup.sqldelight.RowMapper<SessionSpeaker.Builder> builderQuery = factory.createBuilderQuery(AutoValue_SessionSpeaker_Builder::new);

  public static final rx.functions.Func1<Cursor, SessionSpeaker.Builder> builderCursorMapper = builderQuery::map;

  @AutoValue public static abstract class Builder implements SessionSpeakerModel.Row {

    public SessionSpeaker build() {
      // The eleven values follow the generated constructor's property order, so adding a column
      // means updating this call.
      return new AutoValue_SessionSpeaker(getId(), getCoId(), getBoothId(), getName(), getTitle(), getCompany(), getBio(), getImage(), getEmail(), getPhone(), getWebsite());
    }
  }
}
