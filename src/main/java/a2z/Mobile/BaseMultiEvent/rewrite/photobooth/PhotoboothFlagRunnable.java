/*
 * Defers a call to the activity's loadPhotobooth with the boolean captured at creation, so that
 * call can be posted or scheduled as a plain Runnable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class PhotoboothFlagRunnable implements Runnable {
  private final PhotoboothActivity activity;
  private final boolean flag;

  private PhotoboothFlagRunnable(
      PhotoboothActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(
      PhotoboothActivity activity, boolean flag) {
    return new PhotoboothFlagRunnable(activity, flag);
  }

  @Override
  public void run() {
    this.activity.loadPhotobooth(this.flag);
  }
}
