package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.app.ListActivity;
import android.os.Bundle;

import com.twitter.sdk.android.tweetui.am;
import com.twitter.sdk.android.tweetui.v;

/**
 * List screen that shows tweets for the event hashtag taken from the app settings.
 */
public class TimelineActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline);

        // Builds a timeline for the configured hashtag, asking for up to 200 tweets.
        final v userTimeline = new v.a_2().a(AppSettingsManager.getInstance().
                getSetting("EventTwitterHashTag")).a(200).a();
        final am adapter = new am.a_2(this).a(userTimeline).a();
        setListAdapter(adapter);
    }
}
