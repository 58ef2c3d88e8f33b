/*
 * Map function that builds the Twitter timeline adapter for the feed fragment: a search timeline
 * for the hashtag, asking for up to 200 tweets per request, in the light style with actions and
 * with the fragment's timeline callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event4261.R;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.SearchTimeline;

final class BuildTimelineAdapterFunc implements rx.functions.Func1 {

    private final TwitterFeedFragment fragment;
    private final String hashTag;

    private BuildTimelineAdapterFunc(TwitterFeedFragment fragment, String hashTag) {
        this.fragment = fragment;
        this.hashTag = hashTag;
    }

    public static rx.functions.Func1 create(TwitterFeedFragment fragment, String hashTag) {
        return new BuildTimelineAdapterFunc(fragment, hashTag);
    }

    @Override
    public Object call(Object input) { return buildAdapter((String) input); }

    /**
     * The emitted value is not read; the query comes from the hashTag field, and
     * fragment.getActivity() must be non-null when this runs.
     */
    public TweetTimelineListAdapter buildAdapter(String emitted) {
        final SearchTimeline userTimeline = new SearchTimeline.Builder().query(hashTag).maxItemsPerRequest(200).build();
        TweetTimelineListAdapter adapter =
                new TweetTimelineListAdapter.Builder(fragment.getActivity()).setTimeline(userTimeline).
                        setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                        .setOnActionCallback(fragment.timelineCallback).build();
        return adapter;
    }
}
