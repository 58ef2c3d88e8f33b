/*
 * Wraps AbsDrawerActivity.startOriginalNavItem as a Runnable so the call can be handed to code
 * that only accepts a Runnable, such as a Handler.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

final class ActivityRunnable implements Runnable {
    private final AbsDrawerActivity activity;

    private ActivityRunnable(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(AbsDrawerActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override public void run() {
        activity.startOriginalNavItem();
    }
}
