/*
 * Speaker detail screen: it reads a speaker from its launch extras, either as a parcel or as an
 * id, and logs a load event. It then opens the event's encrypted database and hands itself and the
 * filtered extras to a SpeakerProfilePresenterImpl, which calls showSpeaker back. That call fills
 * the toolbar title and a web view body. getBundle is the one place that decides which extras the
 * presenter sees.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfilePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfileView;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

public class SpeakerProfileActivity extends AppBarActivity implements SpeakerProfileView {

    SpeakerProfilePresenter presenter;

    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.speaker_detail_body) DetailWebView2 detailBody;

    @Override
    protected void onLaunch() {
        Bundle bundle = getBundle();
        int speakerId;
        // A passed speaker parcel wins over the plain id; with neither key, getInt falls back to 0
        // and that id is logged. The referrer is empty when the intent does not carry one.
        if (bundle.containsKey("speaker")) {
            speakerId = ((SessionSpeaker)bundle.getParcelable("speaker")).speakerId();
        } else {
            speakerId = bundle.getInt("speakerid");
        }
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder.builder()
                .setAction("Load")
                .setScreen("SpeakerDetails")
                .setLabel(AnalyticsEventBuilder.formatLabel("SpeakerDetails", "SpeakerID", speakerId))
                .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .setItemId(String.valueOf(speakerId))
                .build());
        AnalyticsLogger.getInstance().logUiAction("SpeakerID=" + speakerId, "SPEAKER_PROFILE", "SpeakerProfile", 0, 0, 0, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speaker_profile);
        ButterKnife.bind(this);
        // Runs after binding because it uses the bound toolbar; applyThemeColors also needs the
        // bound bars.
        setupToolbar();

        applyThemeColors();
        try {
            // The presenter is created only after the views are bound because onLoadFinished may
            // call showSpeaker right away. If opening the database throws, the error is only
            // printed, presenter stays null and no speaker is shown.
            presenter = new SpeakerProfilePresenterImpl(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
            presenter.onLoadFinished(this, getBundle());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the toolbar as the action bar with the home button shown as up.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     *  Applies the theme color to the status bar, toolbar and app bar.
     */
    @Override
    protected void applyThemeColors() {
        int themeColor = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(themeColor));
        toolbar.setBackgroundColor(themeColor);
        appBarLayout.setBackgroundColor(themeColor);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent and getBundle calls see the new
        // extras; the presenter is not re-run from this method.
        setIntent(intent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    public void showSpeaker(SessionSpeaker sessionSpeaker) {
        if (getSupportActionBar() != null) {
            // The title joins first name, last name and suffix with single spaces and is not
            // trimmed, so an empty suffix leaves a trailing space.
            getSupportActionBar().setTitle(sessionSpeaker.firstName() + " " + sessionSpeaker.lastName() + " " + sessionSpeaker.suffix());
        }
        // The biography is treated as HTML, with relative links and images resolved against the
        // app's asset folder.
        detailBody.loadDataWithBaseURL("file:///android_asset/", sessionSpeaker.biography(), "text/html", "utf-8", null);
    }

    @Override
    public Bundle getBundle() {
        // Missing extras are treated as an empty bundle so the key checks below never see null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Only the two keys the presenter understands are copied into a fresh bundle; other extras
        // such as referrer or animate_exit are left out.
        Bundle params = new Bundle();
        if (extras.containsKey("speaker")) {
            params.putParcelable("speaker", (SessionSpeaker) extras.getParcelable("speaker"));
        }

        if (extras.containsKey("speakerid")) {
            params.putInt("speakerid", extras.getInt("speakerid"));
        }

        return params;
    }
}
