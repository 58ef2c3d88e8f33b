/*
 * Wraps the activity's refreshList call as a Runnable, so a list refresh can be posted or
 * scheduled without capturing anything else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

final class PhotoboothRefreshRunnable implements Runnable {
  private final PhotoboothActivity activity;

  private PhotoboothRefreshRunnable(
      PhotoboothActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(
      PhotoboothActivity activity) {
    return new PhotoboothRefreshRunnable(activity);
  }

  @Override
  public void run() {
    this.activity.refreshList();
  }
}
