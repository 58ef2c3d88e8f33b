/*
 * Screen that hosts the video list. onCreate styles the toolbar subtitle when a toolbar exists and
 * places a VideoListFragment for the current event id under a fixed tag. onLaunch logs a Load
 * analytics row that carries the launching intent's referrer extra, or an empty string when the
 * extra is absent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class VideoListActivity extends AbsDrawerActivity {

    @Override
    protected void onLaunch() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);

        tracker.insertRow(AnalyticsEventBuilder.builder()
                .action("Load")
                .category("VideoList")
                .label("VideoList")
                .referrer(getIntent().hasExtra("referrer")
                        ? getIntent().getStringExtra("referrer")
                        : "")
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }

        VideoListFragment fragment = VideoListFragment.newInstance(getEventId());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // After a configuration change the fragment manager restores the tagged fragment by
        // itself, so a fragment is added only when none is found; otherwise the freshly built
        // fragment goes unused.
        if (fragmentManager.findFragmentByTag("video_list_fragment") == null) {
            transaction.replace(R.id.parent_coordinator, fragment, "video_list_fragment");
            transaction.commit();
        }
    }
}
