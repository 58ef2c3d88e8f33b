// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core;

/**
 * A request that failed because the user is not (or could not be) signed in to Twitter.
 */
public class TwitterAuthException extends TwitterException {

    public TwitterAuthException(String message) {
        super(message);
    }
}
