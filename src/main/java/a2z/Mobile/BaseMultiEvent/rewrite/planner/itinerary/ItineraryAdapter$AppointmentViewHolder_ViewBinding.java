/*
 * Connects an itinerary appointment row's views to its holder. The constructor finds the icon,
 * title, time, message and badge views by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItineraryAdapter$AppointmentViewHolder_ViewBinding implements Unbinder {
  private ItineraryAdapter.AppointmentViewHolder target;

  public ItineraryAdapter$AppointmentViewHolder_ViewBinding(
      ItineraryAdapter.AppointmentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the layout lacks the id or the view there has
    // another type.
    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
    target.meetingTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingMessage = Utils.findRequiredViewAsType(source, R.id.meeting_message, "field 'meetingMessage'", TextView.class);
    target.meetingBadge = Utils.findRequiredViewAsType(source, R.id.meeting_badge, "field 'meetingBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryAdapter.AppointmentViewHolder target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingIcon = null;
    target.meetingTitle = null;
    target.meetingTime = null;
    target.meetingMessage = null;
    target.meetingBadge = null;
  }
}
