// Stand-in for Twitter Kit (twitter-core, not on Maven Central). Written from the callers; no
// Twitter service can be reached from this build, so no sign-in ever succeeds.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Button that starts a Twitter sign-in when tapped and reports the outcome to its callback. No
 * Twitter service can be reached here, so every attempt reports a TwitterAuthException.
 */
public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("Log in with Twitter");
        }
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /**
     * Hands on the result of the sign-in screen. This stand-in starts no such screen, so no
     * result belongs to it and the outcome has already gone to the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void attemptLogin() {
        // With no callback a tap does nothing here. Twitter Kit throws IllegalStateException
        // instead.
        if (callback != null) {
            callback.failure(new TwitterAuthException("Twitter sign-in is not available"));
        }
    }
}
