/*
 * An itinerary entry holds a parent session or an appointment, both nullable, and serves as an
 * expandable-list parent whose children are the session's child sessions. Its start time is parsed
 * from whichever of the two the entry carries.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

import a2z.Mobile.BaseMultiEvent.util.DateUtils;

@AutoValue public abstract class ItineraryItem implements Parcelable, com.bignerdranch.expandablerecyclerview.model.Parent<Session> {

  public static ItineraryItem create(ParentSession session, Appointment appointment) {
    return new AutoValue_ItineraryItem(session, appointment);
  }

  @Nullable public abstract ParentSession getSession();

  @Nullable public abstract Appointment getAppointment();

  @Override public List<Session> getChildList() {
    // An entry without a session returns an empty list, so it has no children in the expandable
    // list.
    return getSession() != null ? getSession().getChildSessions() : Collections.<Session>emptyList();
  }

  public List<Session> getChildSessions() {
    return getChildList();
  }

  @Override public boolean isInitiallyExpanded() {
    return getSession() != null && getSession().getChildSessions().size() > 0 && getSession().isExpanded();
  }

  public long getStartMillis() {
    if (getSession() != null) {
      // Joins the session date and start time with a hyphen and parses them with the same pattern
      // as Session.getStartMillis, so the two must change together; an entry without a session is
      // read from the appointment instead.
      return DateUtils.toMillis(DateUtils.parseDate(String.format("%s-%s", getSession().getSession().getSessionDate(), getSession().getSession().getStartTime()), "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a"));
    } else {
      return DateUtils.toMillis(DateUtils.parseDate(getAppointment().getStartDateTime(), "yyyy/MM/dd h:mm:ss a"));
    }
  }
}
