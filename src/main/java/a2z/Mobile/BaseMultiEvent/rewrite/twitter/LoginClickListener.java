/*
 * Click handler that opens the Twitter login screen from the feed activity and swaps the default
 * transition for a fade.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.content.Intent;
import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    private final TwitterFeedActivity activity;

    private LoginClickListener(TwitterFeedActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TwitterFeedActivity activity) {
        return new LoginClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, TwitterLoginActivity.class);
        activity.startActivity(myIntent);
        // overridePendingTransition must follow startActivity to apply to the transition just
        // started.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
