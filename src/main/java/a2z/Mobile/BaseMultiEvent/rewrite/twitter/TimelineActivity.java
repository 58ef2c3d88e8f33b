/*
 * Plain list screen showing a search timeline for the event hashtag setting, up to 200 tweets per
 * request, with the adapter's default style and no action callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.app.ListActivity;
import android.os.Bundle;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.SearchTimeline;

public class TimelineActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline);

        // The hashtag is read once, at creation, so a changed setting shows only after the
        // activity is created again.
        final SearchTimeline userTimeline = new SearchTimeline.Builder().query(AppSettingsManager.getInstance().
                getSetting("EventTwitterHashTag")).maxItemsPerRequest(200).build();
        final TweetTimelineListAdapter adapter = new TweetTimelineListAdapter.Builder(this).setTimeline(userTimeline).build();
        setListAdapter(adapter);
    }
}
