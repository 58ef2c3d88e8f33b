/*
 * Drawer screen that logs a track list load to analytics and hosts the track list fragment for the
 * current event. onLaunch records the load with any referrer from the intent, and onCreate styles
 * the toolbar subtitle and adds the fragment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class TrackListActivity extends AbsDrawerActivity {
    @Override
    protected void onLaunch() {
        // A missing referrer extra is logged as an empty string.
        String referrerId = getIntent().hasExtra("referrer") ?
                getIntent().getStringExtra("referrer") : "";
        AnalyticsTracker.getInstance(this).insertRow(
                AnalyticsEventBuilder.builder()
                        .action("Load")
                        .category("TrackList")
                        .label("TrackList")
                        .referrer(referrerId)
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }

        // The fragment is built each time but added only when none with this tag exists, because
        // after re-creation the system restores the old one and adding again would stack a second
        // copy.
        TrackListFragment trackListFragment = TrackListFragment.newInstance(getEventId());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (fragmentManager.findFragmentByTag("track_list_fragment") == null) {
            ft.replace(R.id.parent_coordinator, trackListFragment, "track_list_fragment");
            ft.commit();
        }
    }
}
