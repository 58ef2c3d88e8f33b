package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import android.view.View;

/**
 * Forwards a click to the owner through its static accessor, so the owner's handling logic stays
 * in one place.
 */
final class TwitterFeedClickListener implements View.OnClickListener {
    private final TwitterFeedFragment$1 owner;
    private TwitterFeedClickListener(TwitterFeedFragment$1 owner) { this.owner = owner; }
    public static View.OnClickListener create(TwitterFeedFragment$1 owner) {
        return new TwitterFeedClickListener(owner);
    }

    @Override public void onClick(View view) {
        TwitterFeedFragment$1.access$1600(owner, view);
    }
}
