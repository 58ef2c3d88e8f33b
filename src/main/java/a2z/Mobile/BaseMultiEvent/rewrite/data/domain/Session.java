package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import a2z.Mobile.BaseMultiEvent.utils.DateUtils;

/**
 * Session row; start time comes from the separate date and time text columns.
 */
@AutoValue public abstract class Session implements SessionModel, Parcelable {

  public static final SessionModel.Queries<Session> factory = new SessionModel.Queries<>(AutoValue_Session::new);

  public static final rx.functions.Func1<Cursor, Session> cursorMapper = factory.createMapper()::map;

  public static final com.squareup.sqldelight.RowMapper<Session> query = factory.createFavoritesQuery();

  /**
   * Date and time joined with "-" must fit the pattern, e.g. "Monday, 3 June 2019-9:05 AM".
   */
  public long getStartMillis(){
    return DateUtils.toMillis(DateUtils.parseDate(String.format("%s-%s", getSessionDate(), getStartTime()), "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"));
  }

}
