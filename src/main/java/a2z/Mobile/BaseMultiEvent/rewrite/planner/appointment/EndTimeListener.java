/*
 * Applies the picked end time to the end button's millisecond tag and label, and marks the
 * activity as edited. It then compares the end tag with the start tag. If the end is earlier, both
 * buttons get the localized error 6058; otherwise both errors are cleared. Those errors are what
 * block the save in AppointmentActivity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;

import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.widget.TimePicker;

final class EndTimeListener implements TimePickerDialog.OnTimeSetListener {
  private final AppointmentActivity activity;

  private EndTimeListener(AppointmentActivity activity) {
    this.activity = activity;
  }

  public static TimePickerDialog.OnTimeSetListener create (AppointmentActivity activity) {
    return new EndTimeListener(activity);
  }

  @Override
  public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
    activity.edited = true;

    long endTime = (long) activity.appointmentEndTime.getTag();
    // The picked hour and minute are applied to the stored end millis through DateUtil.withTime.
    endTime = DateUtil.withTime(endTime, hourOfDay, minute);
    activity.appointmentEndTime.setTag(endTime);
    activity.appointmentEndTime.setText(DateUtils.formatDateTime(activity, endTime, DateUtils.FORMAT_SHOW_TIME));
    // For example, with a start of 10:00, picking 9:30 sets both errors and picking 10:30 clears
    // them; the start is never moved here.
    if ((long) activity.appointmentEndTime.getTag() < (long) activity.appointmentStartTime.getTag()) {
      activity.appointmentEndTime.setError(activity.getLocalizedText(6058));
      activity.appointmentStartTime.setError(activity.getLocalizedText(6058));
    } else {
      activity.appointmentEndTime.setError(null);
      activity.appointmentStartTime.setError(null);
    }
  }
}
