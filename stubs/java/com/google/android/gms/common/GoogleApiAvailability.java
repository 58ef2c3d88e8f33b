// Stand-in for Google Play services base (com.google.android.gms:play-services-base, not on Maven
// Central). Written from the callers.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Tells whether the Google services the app uses are available. In this build they are the
 * in-process stand-ins (e.g. FirebaseInstanceId), which are always there.
 */
public class GoogleApiAvailability {

    /** The result code for "available" (ConnectionResult.SUCCESS). */
    private static final int SUCCESS = 0;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Fixed here; the library checks the device's Play services.
        return SUCCESS;
    }
}
