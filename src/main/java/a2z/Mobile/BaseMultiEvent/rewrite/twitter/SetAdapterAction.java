/*
 * Success handler that installs the built timeline adapter on the fragment's tweet list; it runs
 * on the main thread because the fragment's subscription observes there.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

final class SetAdapterAction implements rx.functions.Action1 {
    private final TwitterFeedFragment fragment;

    private SetAdapterAction(TwitterFeedFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(TwitterFeedFragment fragment) {
        return new SetAdapterAction(fragment);
    }

    @Override
    public void call(Object adapter) {
        fragment.twitterList.setAdapter((TweetTimelineListAdapter) adapter);
    }
}
