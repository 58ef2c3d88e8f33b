// Stand-in for Twitter Kit (tweet-ui, not on Maven Central). Written from the callers; no Twitter
// service can be reached from this build, so timelines hold no tweets.
package com.twitter.sdk.android.tweetui;

import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.Collections;
import java.util.List;

/**
 * Timeline of the tweets that match a search query. Without a Twitter service to ask, every
 * search finds no tweets.
 */
public class SearchTimeline implements Timeline<Tweet> {

    private static final String TAG = "SearchTimeline";

    private final String query;
    private final int maxItemsPerRequest;

    SearchTimeline(String query, int maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    @Override
    public void load(Callback<List<Tweet>> callback) {
        Log.i(TAG, "search '" + query + "' (up to " + maxItemsPerRequest + "): no Twitter service, no tweets");
        callback.success(new Result<List<Tweet>>(Collections.<Tweet>emptyList()));
    }

    /**
     * Builds a SearchTimeline from a query and a page size.
     */
    public static class Builder {

        private static final int DEFAULT_MAX_ITEMS = 30;

        private String query;
        private int maxItemsPerRequest = DEFAULT_MAX_ITEMS;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public SearchTimeline build() {
            if (query == null) {
                throw new IllegalStateException("query must not be null");
            }
            return new SearchTimeline(query, maxItemsPerRequest);
        }
    }
}
