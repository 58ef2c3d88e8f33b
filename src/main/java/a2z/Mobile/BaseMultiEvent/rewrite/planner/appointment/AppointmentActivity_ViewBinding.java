/*
 * Wires AppointmentActivity's bound fields and its date and time button clicks. The constructor
 * finds each required view by id and casts it to the field's type. A missing view fails with the
 * quoted field name in the message. It stores the three buttons so their click listeners can be
 * detached later. unbind nulls every field and listener and may be called only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View appointmentDateView;

  private View startTimeView;

  private View endTimeView;

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.childCoordinator = Utils.findRequiredViewAsType(source, R.id.child_coordinator, "field 'childCoordinator'", CoordinatorLayout.class);
    target.appointmentAppbar = Utils.findRequiredViewAsType(source, R.id.appointment_appbar, "field 'appointmentAppbar'", AppBarLayout.class);
    target.meetingTitle = Utils.findRequiredViewAsType(source, R.id.meetingTitle, "field 'meetingTitle'", TextInputEditTextFix.class);
    target.apptNoteInput = Utils.findRequiredViewAsType(source, R.id.appt_note_input, "field 'apptNoteInput'", EditText.class);
    target.chkMeetingEmail = Utils.findRequiredViewAsType(source, R.id.chk_meeting_email, "field 'chkMeetingEmail'", AppCompatCheckBox.class);
    target.chkMeetingCalendar = Utils.findRequiredViewAsType(source, R.id.chk_meeting_calendar, "field 'chkMeetingCalendar'", AppCompatCheckBox.class);
    target.meetingTitleInputLayout = Utils.findRequiredViewAsType(source, R.id.meetingTitleInputLayout, "field 'meetingTitleInputLayout'", TextInputLayout.class);
    // The message names both the field and the onClick method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.appointment_date, "field 'appointmentDate' and method 'onClick'");
    target.appointmentDate = Utils.castView(view, R.id.appointment_date, "field 'appointmentDate'", Button.class);
    appointmentDateView = view;
    // Butter Knife's debouncing listener drops rapid repeated taps before forwarding a click to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_start_time, "field 'appointmentStartTime' and method 'onClick'");
    target.appointmentStartTime = Utils.castView(view, R.id.appointment_start_time, "field 'appointmentStartTime'", Button.class);
    startTimeView = view;
    // Same forwarding as the date button; onClick picks the picker by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_end_time, "field 'appointmentEndTime' and method 'onClick'");
    target.appointmentEndTime = Utils.castView(view, R.id.appointment_end_time, "field 'appointmentEndTime'", Button.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.childCoordinator = null;
    target.appointmentAppbar = null;
    target.meetingTitle = null;
    target.apptNoteInput = null;
    target.chkMeetingEmail = null;
    target.chkMeetingCalendar = null;
    target.meetingTitleInputLayout = null;
    target.appointmentDate = null;
    target.appointmentStartTime = null;
    target.appointmentEndTime = null;

    // Listeners are detached before the stored views are released.
    appointmentDateView.setOnClickListener(null);
    appointmentDateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
