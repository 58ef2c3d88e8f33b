/*
 * Session rows map from cursors through two mappers, and the accessors give shorter names for the
 * session id, room, date, start time and device favourite flag. getStartMillis turns the stored
 * date and start time into epoch milliseconds.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import a2z.Mobile.BaseMultiEvent.util.DateUtils;

@AutoValue public abstract class Session implements SessionModel, Parcelable {

  public static final SessionModel.SessionQueries<Session> factory = new SessionModel.SessionQueries<>(AutoValue_Session::new);

  public static final rx.functions.Func1<Cursor, Session> cursorMapper = factory.createMapper()::map;

  public static final com.squareup.sqldelight.RowMapper<Session> query = factory.createMappedQueryAlt();

  /**
   * FACTORY and MAPPER are the same objects as factory and cursorMapper.
   */
  public static final SessionModel.SessionQueries<Session> FACTORY = factory;

  public static final rx.functions.Func1<Cursor, Session> MAPPER = cursorMapper;

  public int getId() {
    return getSessionId();
  }

  public int id() {
    return getSessionId();
  }

  public int sessionId() {
    return getSessionId();
  }

  /**
   * The user's saved note; it is what a database update carries over as the row's name.
   */
  public String name() {
    return getSavedNote();
  }

  public String getRoom() {
    return getRoomNumber();
  }

  public String getDate() {
    return getSessionDate();
  }

  public String getTime() {
    return getStartTime();
  }

  /**
   * Starred means added to the planner on this device.
   */
  public boolean isStarred() {
    return isFavoriteOnDevice();
  }

  public long getStartMillis(){
    // The date text, a hyphen and the start time are parsed as weekday name, day, month name and
    // year, then 12-hour hour, minute and AM/PM marker; ItineraryItem uses the same pattern.
    return DateUtils.toMillis(DateUtils.parseDate(String.format("%s-%s", getSessionDate(), getStartTime()), "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"));
  }

}
