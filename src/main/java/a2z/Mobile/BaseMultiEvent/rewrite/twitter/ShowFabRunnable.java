/*
 * Runnable that shows the activity's floating action button and gives it the compose icon; the
 * activity posts it to the button, so it runs later on the main thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event4261.R;

final class ShowFabRunnable implements Runnable {

    private final TwitterFeedActivity activity;

    private ShowFabRunnable(TwitterFeedActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(TwitterFeedActivity activity) {
        return new ShowFabRunnable(activity);
    }

    @Override
    public void run() {
        activity.getFab().show();
        activity.getFab().setImageResource(R.drawable.ic_create_white);
    }
}
