/*
 * Drawer activity that titles the screen from localized text and places a SpeakerListFragment for
 * the current event into the parent coordinator. On launch it records a speaker list load.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SpeakerListActivity extends AbsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar may be absent, so the subtitle style is applied only when it exists.
        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }
        setDefaultTitle(getLocalizedText(6047));

        SpeakerListFragment fragment = SpeakerListFragment.newInstance(getEventId());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // On recreation the fragment manager has already restored the tagged fragment, so a new
        // one is committed only when none exists; otherwise the instance built above is discarded.
        if (fragmentManager.findFragmentByTag("speaker_list_fragment") == null) {
            fragmentTransaction.replace(R.id.parent_coordinator, fragment, "speaker_list_fragment");
            fragmentTransaction.commit();
        }

    }

    @Override
    protected void onLaunch() {
        // The referrer is empty when none came with the intent.
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder.builder()
                .setAction("Load")
                .setScreen("SpeakerList")
                .setLabel("Speaker List")
                .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .build());
        AnalyticsLogger.getInstance().logUiAction("", "SPEAKER_LIST", "SpeakerList", 0, 0, 0, "");
    }

}
