// Stand-in for Answers (com.crashlytics.sdk.android:answers, not on Maven Central). Written from the
// callers: events go to the device log instead of an analytics service.
package com.crashlytics.android.answers;

import android.util.Log;

/**
 * App event analytics: records custom events in the log.
 */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
