/*
 * Runnable bound to one EventListActivity. Each run calls that activity's loadMore, so paging can
 * be scheduled wherever a Runnable is accepted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class RefreshRunnable implements Runnable {
    private final EventListActivity activity;
    private RefreshRunnable(EventListActivity activity) {
        this.activity = activity;
    }
    public static Runnable create(EventListActivity activity) {
        return new RefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.loadMore();
    }
}
