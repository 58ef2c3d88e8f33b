/*
 * Screen holding a Twitter login button: success shows a toast with the user name, failure a toast
 * with the error message, and either way the screen closes with a fade.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginActivity extends android.support.v7.app.AppCompatActivity {

    private TwitterLoginButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_activity_login);

        loginButton = (TwitterLoginButton) findViewById(R.id.login_button);
        loginButton.setCallback(new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // The user name comes from the session carried in the login result.
                String msg = String.format("You have logged in as %s",
                        result.data.getUserName());
                Toast.makeText(TwitterLoginActivity.this, msg, Toast.LENGTH_LONG).show();
                // finish() comes before overridePendingTransition so the fade applies to this
                // screen's exit.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void failure(TwitterException e) {
                Toast.makeText(TwitterLoginActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login button completes its sign-in from this result; without forwarding it here,
        // neither success nor failure would be called.
        loginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the fade replaces the default back transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
