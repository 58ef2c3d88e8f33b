/*
 * Adapts a TwitterFeedFragment into a View.OnClickListener: create wraps the fragment, and each
 * click is passed, with the clicked view, to its openTwitterLogin method.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.view.View;

final class TwitterFeedClickListener implements View.OnClickListener {
    private final TwitterFeedFragment owner;
    private TwitterFeedClickListener(TwitterFeedFragment owner) { this.owner = owner; }
    public static View.OnClickListener create(TwitterFeedFragment owner) {
        return new TwitterFeedClickListener(owner);
    }

    @Override public void onClick(View view) {
        owner.openTwitterLogin(view);
    }
}
