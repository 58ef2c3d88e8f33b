/*
 * Static event-tracking hook whose body does nothing with its arguments.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

public class EventTracker {
    public static void trackEvent(Context context, String eventName) {
    }
}
