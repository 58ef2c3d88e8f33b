// Stand-in for Twitter Kit (tweet-ui, not on Maven Central). Written from the callers; no Twitter
// service can be reached from this build, so timelines hold no tweets.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

import java.util.List;

/**
 * A source of items for a timeline list.
 */
public interface Timeline<T> {

    /** Loads the newest items and hands them to the callback. */
    void load(Callback<List<T>> callback);
}
