// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core;

/**
 * The value a successful Twitter Kit request delivers.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
