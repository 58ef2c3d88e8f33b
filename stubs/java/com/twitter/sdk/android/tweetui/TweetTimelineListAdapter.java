// Stand-in for Twitter Kit (tweet-ui, not on Maven Central). Written from the callers; no Twitter
// service can be reached from this build, so timelines hold no tweets.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that shows the tweets of a timeline, one text row per tweet.
 */
public class TweetTimelineListAdapter extends BaseAdapter {

    private final Context context;
    private final int viewStyle;
    // Told of the outcome of actions on a tweet; the rows here offer none.
    private final Callback<Tweet> actionCallback;
    private final List<Tweet> tweets = new ArrayList<>();

    TweetTimelineListAdapter(Context context, Timeline<Tweet> timeline, int viewStyle, Callback<Tweet> actionCallback) {
        this.context = context;
        this.viewStyle = viewStyle;
        this.actionCallback = actionCallback;
        timeline.load(new Callback<List<Tweet>>() {
            @Override
            public void success(Result<List<Tweet>> result) {
                tweets.clear();
                tweets.addAll(result.data);
                notifyDataSetChanged();
            }

            @Override
            public void failure(TwitterException exception) {
                tweets.clear();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            Context base = context != null ? context : parent.getContext();
            Context themed = viewStyle != 0 ? new ContextThemeWrapper(base, viewStyle) : base;
            view = LayoutInflater.from(themed).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).text);
        return view;
    }

    /**
     * Builds a TweetTimelineListAdapter for a timeline.
     */
    public static class Builder {

        private final Context context;
        private Timeline<Tweet> timeline;
        private int viewStyle;
        private Callback<Tweet> actionCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(Timeline<Tweet> timeline) {
            this.timeline = timeline;
            return this;
        }

        /** The style the tweet rows are themed with. */
        public Builder setViewStyle(int viewStyle) {
            this.viewStyle = viewStyle;
            return this;
        }

        /** Told of the outcome of actions on a tweet (the rows here offer none). */
        public Builder setOnActionCallback(Callback<Tweet> actionCallback) {
            this.actionCallback = actionCallback;
            return this;
        }

        public TweetTimelineListAdapter build() {
            if (timeline == null) {
                throw new IllegalStateException("timeline must not be null");
            }
            return new TweetTimelineListAdapter(context, timeline, viewStyle, actionCallback);
        }
    }
}
