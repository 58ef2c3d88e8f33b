package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;

import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.widget.TimePicker;

/**
 * Applies a picked start time to the start tag. It pushes the end forward if the end would come
 * before the new start.
 */
final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
  private final AppointmentActivity activity;

  private StartTimeListener(AppointmentActivity activity) {
    this.activity = activity;
  }

  public static TimePickerDialog.OnTimeSetListener create (AppointmentActivity activity) {
    return new StartTimeListener(activity);
  }

  @Override public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
    activity.edited = true;
    long end;
    long startDate = (long) activity.appointmentStartTime.getTag();
    startDate = DateUtil.withTime(startDate, hourOfDay, minute);
    activity.appointmentStartTime.setTag(startDate);
    activity.appointmentStartTime.setText(DateUtils.formatDateTime(activity, startDate, DateUtils.FORMAT_SHOW_TIME));
    // If the end is before the new start, it is moved to start + 900000 ms (15 minutes). For
    // example, a 10:00 start with a 9:30 end becomes 10:00 to 10:15. Errors are cleared on
    // both paths.
    if ((long) activity.appointmentEndTime.getTag() < (long) activity.appointmentStartTime.getTag()) {
      // Push the end time to 15 minutes after the new start
      end = startDate + (1000 * 60 * 15);
      activity.appointmentEndTime.setTag(end);
      activity.appointmentEndTime.setText(DateUtils.formatDateTime(activity, end, DateUtils.FORMAT_SHOW_TIME));
      activity.appointmentEndTime.setError(null);
      activity.appointmentStartTime.setError(null);
    } else {
      activity.appointmentEndTime.setError(null);
      activity.appointmentStartTime.setError(null);
    }
  }
}
