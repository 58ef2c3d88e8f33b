// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core;

/**
 * Receives the outcome of a Twitter Kit request: a result or a failure.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
