/*
 * Runnable that captures an Intent at creation and, when run, hands that same Intent to
 * AbsDrawerActivity.handleTargetIntent on the bound activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;

final class StartIntentRunnable implements Runnable {
    private final AbsDrawerActivity activity;
    private final Intent intent;

    private StartIntentRunnable(AbsDrawerActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static Runnable create(AbsDrawerActivity activity, Intent intent) {
        return new StartIntentRunnable(activity, intent);
    }

    /**
     * Lets the intent handling be deferred, for example by posting this runnable, while keeping
     * the intent chosen at creation.
     */
    @Override public void run() {
        activity.handleTargetIntent(intent);
    }
}
