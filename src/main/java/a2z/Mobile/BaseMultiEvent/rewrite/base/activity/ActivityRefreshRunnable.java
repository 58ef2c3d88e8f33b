/*
 * Wraps AbsDrawerActivity.onRefresh as a Runnable so it can be posted or scheduled; run takes no
 * input and calls that method on the bound activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

final class ActivityRefreshRunnable implements Runnable {
    private final AbsDrawerActivity activity;

    private ActivityRefreshRunnable(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(AbsDrawerActivity activity) {
        return new ActivityRefreshRunnable(activity);
    }

    @Override public void run() {
        activity.onRefresh();
    }
}
