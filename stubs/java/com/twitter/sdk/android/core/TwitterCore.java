// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core;

/**
 * Entry point of the Twitter Kit stand-in: holds the session manager.
 */
public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        // Never throws, unlike Twitter Kit, which throws before it is initialized.
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
