// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core;

/**
 * Holds the session of the signed-in user, if any.
 */
public class SessionManager<T> {

    // Only a successful sign-in would set it, and none can succeed without a Twitter service.
    private volatile T activeSession;

    /** The signed-in user's session, or null when nobody is signed in. */
    public T getActiveSession() {
        return activeSession;
    }
}
