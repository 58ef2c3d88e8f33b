// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not on Maven
// Central). Written from the callers: hits go to the device log instead of the analytics service.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends hits for one property id, stamped with the current screen name.
 */
public class Tracker {

    private static final String TAG = "Analytics";

    private final String trackingId;
    private volatile String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** The screen the following hits are reported for. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit made by one of the HitBuilders. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("tid", trackingId);
        if (screenName != null) {
            // Key without the '&' that the library puts on "&cd".
            hit.put("cd", screenName);
        }
        hit.putAll(params);
        Log.i(TAG, hit.toString());
    }
}
