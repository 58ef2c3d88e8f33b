// Stand-in for Twitter Kit (tweet-composer, not on Maven Central). Written from the callers.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.twitter.sdk.android.core.TwitterSession;

/**
 * Screen for writing a tweet as the signed-in user, opened with the text to start from. Posting
 * needs a Twitter service, which this build cannot reach, so it only shows the draft.
 */
public class ComposerActivity extends Activity {

    static final String EXTRA_TEXT = "com.twitter.sdk.android.tweetcomposer.TEXT";
    static final String EXTRA_USER_NAME = "com.twitter.sdk.android.tweetcomposer.USER_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText draft = new EditText(this);
        draft.setText(getIntent().getStringExtra(EXTRA_TEXT));
        setContentView(draft);
        setTitle("@" + getIntent().getStringExtra(EXTRA_USER_NAME));
    }

    /**
     * Builds the intent that opens the composer for a session and a starting text.
     */
    public static class Builder {

        private final Context context;
        private TwitterSession session;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("a TwitterSession is required");
            }
            return new Intent(context, ComposerActivity.class)
                    .putExtra(EXTRA_TEXT, text)
                    .putExtra(EXTRA_USER_NAME, session.getUserName());
        }
    }
}
