// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not on Maven
// Central). Written from the callers: hits go to the device log instead of the analytics service.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Entry point of the analytics stand-in: makes trackers for property ids.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        // The context is not used here, unlike Google Analytics.
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker that sends its hits to the given property id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
