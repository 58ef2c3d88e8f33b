package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * Asks the user to rate the app once enough launches have passed. The chosen stars are sent as
 * the local "DisplayFeedbackSnackbar" broadcast: "positive" when they reach the threshold, with
 * the store link as "market_url".
 */
public class RatingDialog {

    static final String PREFS = "rating_dialog";

    static final String KEY_LAUNCHES = "launches";

    static final String KEY_DONE = "done";

    /**
     * The application of the launch already counted: a launch is counted once, however many
     * screens ask, and a new application instance is a new launch.
     */
    private static Context countedLaunch;

    /**
     * Static, so it lasts for the process; reset whenever a new application instance is seen.
     */
    private static boolean shownThisLaunch;

    private final Context context;

    private final SharedPreferences prefs;

    /**
     * Defaults: four stars or more is positive, and the third launch is the first that can show
     * the dialog.
     */
    private int threshold = 4;

    private int minimumLaunches = 3;

    private String title;

    private String text;

    private String yesText;

    private String laterText;

    private String noText;

    public RatingDialog(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The number of stars (1 to 5) from which a rating counts as positive.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The number of app launches before the dialog first appears.
     */
    public void setMinimumLaunches(int minimumLaunches) {
        this.minimumLaunches = minimumLaunches;
    }

    public void setTexts(String title, String text, String yesText, String laterText, String noText) {
        this.title = title;
        this.text = text;
        this.yesText = yesText;
        this.laterText = laterText;
        this.noText = noText;
    }

    /**
     * Counts this launch and shows the dialog when the minimum is reached, the user has neither
     * rated nor declined, and it has not been shown since the app started.
     */
    public void show() {
        // Compared by identity with the application context, the only context held statically, so
        // no activity is kept alive.
        if (countedLaunch != context.getApplicationContext()) {
            countedLaunch = context.getApplicationContext();
            shownThisLaunch = false;
            // Counted before the check, so the launch that reaches the minimum already shows the
            // dialog.
            prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
        }
        if (shownThisLaunch || prefs.getBoolean(KEY_DONE, false)
                || prefs.getInt(KEY_LAUNCHES, 0) < minimumLaunches) {
            return;
        }
        // Set before the dialog is built, so another call in the same launch returns even while
        // this dialog is open.
        shownThisLaunch = true;

        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        frame.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Later resets the count to 0, so with a minimum of 3 the dialog waits three more
        // launches; No marks it done and it never comes back.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setView(frame)
                .setPositiveButton(yesText, (dialog, which) -> {
                    // No stars chosen counts as no answer yet.
                    if (ratingBar.getRating() > 0) {
                        prefs.edit().putBoolean(KEY_DONE, true).apply();
                        // The rating moves in whole stars; with a threshold of 4, four or five
                        // stars send positive.
                        sendRating(ratingBar.getRating() >= threshold);
                    }
                })
                .setNeutralButton(laterText, (dialog, which) -> prefs.edit().putInt(KEY_LAUNCHES, 0).apply())
                .setNegativeButton(noText, (dialog, which) -> prefs.edit().putBoolean(KEY_DONE, true).apply())
                .show();
    }

    private void sendRating(boolean positive) {
        Intent intent = new Intent("DisplayFeedbackSnackbar");
        intent.putExtra("positive", positive);
        intent.putExtra("market_url", "market://details?id=" + context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
