/*
 * Runs on the main thread after a save or delete answer. It stores the returned appointment in the
 * activity, then closes it through the back-press path, so a result built from that field
 * afterwards carries it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

final class ResultRunnable implements Runnable {
  private final AppointmentActivity activity;
  private final Appointment appointment;

  private ResultRunnable(AppointmentActivity activity, Appointment appointment) {
    this.activity = activity;
    this.appointment = appointment;
  }

  public static Runnable create (AppointmentActivity activity, Appointment appointment) {
    return new ResultRunnable(activity, appointment);
  }

  @Override public void run () {
    // Set before closing so that finish's result intent holds the presenter's appointment.
    activity.appointment = appointment;
    activity.onBackPressed();
  }
}
