// Stand-in for Twitter Kit (tweet-composer, not on Maven Central). Written from the callers.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a tweet text to the installed Twitter app's share screen.
 */
public final class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";

    private TweetComposer() {
    }

    /**
     * Builds and starts the share intent for the Twitter app.
     */
    public static class Builder {

        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text)
                    .setPackage(TWITTER_PACKAGE);
            // Throws without the Twitter app. Twitter Kit falls back to the web.
            context.startActivity(intent);
        }
    }
}
