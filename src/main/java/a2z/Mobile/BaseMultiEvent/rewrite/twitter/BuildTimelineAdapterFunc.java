package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event4261.R;

import com.twitter.sdk.android.tweetui.am;
import com.twitter.sdk.android.tweetui.v;

/**
 * Builds the timeline adapter for the fragment's hashtag; the emitted value is ignored.
 */
final class BuildTimelineAdapterFunc implements rx.b.e {

    private final TwitterFeedFragment fragment;
    private final String hashTag;

    private BuildTimelineAdapterFunc(TwitterFeedFragment fragment, String hashTag) {
        this.fragment = fragment;
        this.hashTag = hashTag;
    }

    public static rx.b.e create(TwitterFeedFragment fragment, String hashTag) {
        return new BuildTimelineAdapterFunc(fragment, hashTag);
    }

    @Override
    public Object a(Object input) { return buildAdapter((String) input); }

    /**
     * Runs off the main thread, and the fragment's activity may already be null by then.
     */
    public am buildAdapter(String emitted) {
        // Up to 200 tweets, matching TimelineActivity.
        final v userTimeline = new v.a_2().a(hashTag).a(200).a();
        am adapter =
                new am.a_2(fragment.getActivity()).a(userTimeline).
                        a(R.style.tw__TweetLightWithActionsStyle)
                        .a(fragment.timelineCallback).a();
        return adapter;
    }
}
