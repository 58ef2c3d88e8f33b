/*
 * ChirpeEvent maps from cursors with a calendar column adapter and reads JSON through a generated
 * Gson adapter. It orders events by start date and then name, and derives display text for the
 * address and dates plus a colour from the id. Equality and hashing use the event id alone.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import a2z.Mobile.BaseMultiEvent.util.DateUtils;

@AutoValue public abstract class ChirpeEvent implements Event, Parcelable, Comparable {

  private static final com.squareup.sqldelight.ColumnAdapter<Calendar, Long> calendarConverter = new com.squareup.sqldelight.ColumnAdapter<Calendar, Long>() {
    // A null stored value decodes to a fixed fallback calendar rather than null; any other value
    // is read as epoch milliseconds, the form encode writes.
    @Override public Calendar decode(Long aLong) {
      if (aLong == null) {
        return new GregorianCalendar(1970, 1, 1);
      }
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(aLong);
      return calendar;
    }

    @Override public Long encode(Calendar calendar) {
      return calendar.getTimeInMillis();
    }
  };

  public static final Event.EventQuery<ChirpeEvent> factory = new Event.EventQuery<>(AutoValue_ChirpeEvent::new, calendarConverter);

  public static final rx.functions.Func1<Cursor, ChirpeEvent> cursorMapper = factory.getMapper()::map;

  public static final com.squareup.sqldelight.RowMapper<ChirpeEvent> query = factory.asMapper();

  public static final com.squareup.sqldelight.RowMapper<ChirpeEvent> rowMapper = query;

  public int getId() {
    return getEventId();
  }

  public boolean isFavorite() {
    return isFavorited();
  }

  public static com.google.gson.TypeAdapter<ChirpeEvent> typeAdapter(com.google.gson.Gson gson) {
    return new $AutoValue_ChirpeEvent.ChirpeEventTypeAdapter(gson);
  }

  @Override public int compareTo(Object another) {
    // This event sorts before any object that is not a ChirpeEvent.
    if (!(another instanceof ChirpeEvent)) {
      return -1;
    }

    // The start dates' difference in whole seconds plus the case-insensitive name comparison, cast
    // to int: start dates a day apart give about ±86400, which the name barely shifts, while equal
    // dates give 0 so the name alone decides.
    return (int) ((DateUtils.parseMillis(getStartDate(), "yyyy-MM-dd") / 1000L - DateUtils.parseMillis(((ChirpeEvent) another).getStartDate(), "yyyy-MM-dd") / 1000L) + getName()
            .compareToIgnoreCase(((ChirpeEvent) another).getName()));
  }

  /**
   * Equality and the hash code are by event id only.
   */
  @Override public boolean equals(Object obj) {
    return obj == this || (obj instanceof ChirpeEvent && getEventId() == ((ChirpeEvent) obj).getEventId());
  }

  @Override public int hashCode() {
    return getEventId();
  }

  public String getFullAddress() {
    // Non-empty parts among location, city, state and country are trimmed and joined with ", " in
    // that order, e.g. only city "A" and country "B" give "A, B", and no parts give "". A part of
    // only spaces trims to "", so the next part starts the string.
    String addr = "";
    if (!TextUtils.isEmpty(getLocation())) {
      addr = "" + getLocation().trim();
    }
    if (!TextUtils.isEmpty(getCity())) {
      if (TextUtils.isEmpty(addr)) {
        addr = getCity().trim();
      } else {
        addr = String.format("%s, %s", addr, getCity().trim());
      }
    }
    if (!TextUtils.isEmpty(getState())) {
      if (TextUtils.isEmpty(addr)) {
        addr = getState().trim();
      } else {
        addr = String.format("%s, %s", addr, getState().trim());
      }
    }
    if (!TextUtils.isEmpty(getCountry())) {
      if (TextUtils.isEmpty(addr)) {
        addr = getCountry().trim();
      } else {
        addr = String.format("%s, %s", addr, getCountry().trim());
      }
    }
    return addr;
  }

  public int getTextColor() {
    return Color.parseColor("#424242");
  }

  /** The event's own colour, which stands in for a theme colour the event leaves at its default. */
  public int getEventColor() {
    String[] colors = {"#1565C0", "#2E7D32", "#6A1B9A", "#C62828", "#EF6C00", "#00838F"};
    // Picks one of six fixed colours by the id modulo six, e.g. id 8 gives index 2, and id -8
    // gives the same through Math.abs.
    return Color.parseColor(colors[Math.abs(getId()) % colors.length]);
  }

  public String formatDateRange(Context context) {
    // A start date containing a slash is parsed as month/day/year, any other as year-month-day;
    // the end date is read with the same pattern.
    if (getStartDate().contains("/")) {
      return DateUtils.formatRange(context, getStartDate(), getEndDate(), "M/d/yyyy");
    }
    return DateUtils.formatRange(context, getStartDate(), getEndDate(), "yyyy-MM-dd");
  }

  public long getDateMillis() {
    return DateUtils.parseDateMillis(getStartDate());
  }

  public String formatDate(Context context) {
    return DateUtils.formatDate(context, getStartDate());
  }

}
