/*
 * Turns a "DisplayFeedbackSnackbar" local broadcast, received while the drawer activity is
 * resumed, into a follow-up offer after a rating answer. The "positive" extra picks the path.
 * Positive logs a positive rating and prepares a view intent for "market_url"; otherwise it logs a
 * negative one and prepares a ContentPageActivity intent for a feedback page. Either way, an
 * indefinite snackbar on the activity's coordinator starts the intent only when its action is
 * tapped, logging the launch first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class FeedbackReceiver extends BroadcastReceiver {
	/**
	 * Supplies the coordinator for the snackbar, the strings, and the activity that starts the
	 * intent.
	 */
	final AbsDrawerActivity activity;

	FeedbackReceiver(AbsDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		Intent launchIntent;
		int titleStringId;
		// Bundle.getBoolean gives false for a missing key, so a broadcast without "positive" takes
		// the negative path.
		if (extras.getBoolean("positive")) {
			Answers.getInstance().logCustom(new CustomEvent("App Rated")
					.putCustomAttribute("Rated", "Positive"));
			launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("market_url")));
			launchIntent.putExtra("LaunchedFeedback",
					"PlayStore");
			titleStringId = R.string.snackbar_feedback_prompt_good;
		} else {
			Answers.getInstance().logCustom(new CustomEvent("App Rated")
					.putCustomAttribute("Rated", "Negative"));
			launchIntent = new Intent(activity, ContentPageActivity.class);
			launchIntent.putExtra("url", "http://www.eventapp.example/Show6/Public/Content505.aspx?nav=0");
			launchIntent.putExtra("title", activity.getString(R.string.app_feedback_title));
			launchIntent.putExtra("LaunchedFeedback",
					"FeedbackURL");
			titleStringId = R.string.snackbar_feedback_prompt_bad;
		}
		Snackbar.make(activity.parentCoordinatorLayout, titleStringId, Snackbar.LENGTH_INDEFINITE)
				.setAction(R.string.snackbar_feedback_action, view -> {
					Answers.getInstance().logCustom(new CustomEvent("Post Feedback Launch")
							.putCustomAttribute("LaunchedFeedback", launchIntent.getStringExtra("LaunchedFeedback")));
					activity.startActivity(launchIntent);
				})
				.setActionTextColor(ContextCompat.getColor(activity, R.color.amber_600))
				.show();
	}
}
