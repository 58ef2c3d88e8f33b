/*
 * Runnable bound to one EventListActivity. Each run calls that activity's reloadEvents, so a
 * reload can be scheduled wherever a Runnable is accepted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class ReloadRunnable implements Runnable {
    private final EventListActivity activity;
    private ReloadRunnable(EventListActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(EventListActivity activity) {
        return new ReloadRunnable(activity);
    }

    @Override
    public void run() {
        activity.reloadEvents();
    }
}
