/*
 * Drawer screen for the event's Twitter feed: on creation it sets the title, adds the feed
 * fragment under a fixed tag and posts a task that shows the compose button. When onContentReady
 * is called it checks for an active Twitter session, then either offers a login through an
 * indefinite snackbar or opens a tweet composer with the event hashtag filled in, through the
 * installed Twitter app when present and the SDK composer otherwise.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.util.AndroidUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

public class TwitterFeedActivity extends AbsDrawerActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // The connectivity warning is repeated on every resume, not only on first creation.
        showConnectivityWarning();
    }

    @Override
    protected void onLaunch() {
        AnalyticsLogger.getInstance().logUiAction("","TWITTERLIST","TwitterFeed",0,0,0,"TwitterFeed");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // parentToolbar can be null, so the subtitle style is applied only when it exists.
        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }
        setDefaultTitle(getLocalizedText(6448));

        String eventId = super.getEventId();
        TwitterFeedFragment tfFragment = TwitterFeedFragment.newInstance(eventId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On recreation the fragment manager restores the old fragment under this tag, so the new
        // instance is committed only when none is found, keeping the restored one instead of
        // replacing it.
        if (fragmentManager.findFragmentByTag("twitter_fragment") == null) {
            transaction.replace(R.id.parent_coordinator, tfFragment, "twitter_fragment");
            transaction.commit();
        }

        onLoginStarted();
    }

    private void onLoginStarted() {
        getFab().post(ShowFabRunnable.create(this));
    }

    @Override
    protected void initDrawer() {
        super.initDrawer();
        // Called after super.initDrawer(), so it runs once the base drawer setup has finished.
        fixFabLayering();
    }

    @Override
    public void onContentReady() {
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Without an active session no composer opens; the snackbar stays until dismissed, and its
        // action opens TwitterLoginActivity.
        if (session == null) {
            String localisedSnackText = getLocalizedText(6492);
            String localisedActionText = getLocalizedText(6493);
            Snackbar.make(parentCoordinatorLayout,localisedSnackText, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.light_blue_500))
                    .setAction(localisedActionText,LoginClickListener.create(this)).show();
        } else {
            // Compose through the installed Twitter app if present, otherwise through the SDK composer.
            if (AndroidUtils.isPackageInstalled("com.twitter.android",getPackageManager())) {
                final com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder builder =
                        new com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder(this);
                builder.text(AppSettingsManager.getInstance().
                        getSetting("EventTwitterHashTag")).show();
            } else {
                // The SDK composer is given the session explicitly, unlike the app route above.
                final Intent intent = new ComposerActivity.Builder(this).session(session).
                        text(AppSettingsManager.getInstance().
                                getSetting("EventTwitterHashTag")).createIntent();
                startActivity(intent);
            }
        }
    }
}
