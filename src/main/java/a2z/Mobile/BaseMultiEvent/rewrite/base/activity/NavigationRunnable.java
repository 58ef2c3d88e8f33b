/*
 * Runnable that captures a Navigation when it is created and, when run, passes that same object to
 * AbsDrawerActivity.onBackgroundImageUpdated.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

final class NavigationRunnable implements Runnable {
    private final AbsDrawerActivity activity;
    private final Navigation navigation;

    private NavigationRunnable(AbsDrawerActivity activity, Navigation navigation) {
        this.activity = activity;
        this.navigation = navigation;
    }

    public static Runnable create(AbsDrawerActivity activity, Navigation navigation) {
        return new NavigationRunnable(activity, navigation);
    }

    /**
     * Uses the Navigation captured at creation, not any value current at run time.
     */
    @Override public void run() {
        activity.onBackgroundImageUpdated(navigation);
    }
}
