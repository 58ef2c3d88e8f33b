// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not on Maven Central). Written
// from the callers: reports go to the device log instead of a crash-reporting service.
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash reporting: records handled exceptions in the log.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    /** Records a handled exception. */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "handled exception", throwable);
    }
}
