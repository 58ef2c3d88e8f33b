package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import com.twitter.sdk.android.tweetui.am;

/**
 * Puts the built adapter on the fragment's list.
 */
final class SetAdapterAction implements rx.b.b_2 {
    private final TwitterFeedFragment fragment;

    private SetAdapterAction(TwitterFeedFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.b.b_2 create(TwitterFeedFragment fragment) {
        return new SetAdapterAction(fragment);
    }

    @Override
    public void call(Object adapter) {
        // Runs on the main thread, because the observer is on the Android main scheduler.
        fragment.twitterList.setAdapter((am) adapter);
    }
}
