/*
 * Shows one press release with its exhibitor and lets the user star that exhibitor's booth or open
 * its profile. onCreate binds the views, themes them, builds a presenter on the encrypted event
 * database and attaches with arguments taken from the intent. The presenter calls back through
 * showRelease and updateBooth, which store the booth that onClick later uses for saving, analytics
 * and navigation. The release body comes from inline HTML, the network or nowhere, in that order.
 * Analytics rows are written on launch and on each star toggle, keyed by the press release id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

public class PressReleaseDetailActivity extends AppBarActivity implements PressReleaseDetailContract.DetailView {


    /**
     * Views below are filled in by the generated binding class when ButterKnife.bind runs.
     */
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.item_subtitle)
    TextView itemSubtitle;
    @BindView(R.id.exhibitor_star)
    AppCompatCheckBox exhibitorStar;
    @BindView(R.id.exhibitor_name)
    TextView exhibitorName;
    @BindView(R.id.exhibitor_booth)
    TextView exhibitorBooth;
    @BindView(R.id.item_webview)
    DetailWebView2 itemWebview;
    @BindView(R.id.item_detail_card)
    CardView itemDetailCard;
    /**
     * A template with a %d slot for the release id and a %s slot for the event id; showRelease
     * overwrites the field with the formatted result.
     */
    private String detailUrl = "http://www.pressreleases.example/mobilepressrelease.aspx?prid=%d&eventid=%s";


    /**
     * Null when the event database fails to open.
     */
    PressReleaseDetailContract.Presenter presenter;
    /**
     * The last booth delivered by showRelease or updateBooth; onClick reads it for saving,
     * analytics labels and the profile intent.
     */
    private Booth booth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarHeight = 0;
        setContentView(R.layout.pr_ss_detail);
        // Binding must happen before applyThemeColors and setupToolbar, because both use the bound
        // appbar, toolbar and title bar views.
        ButterKnife.bind(this);
        applyThemeColors();
        setupToolbar();
        // If the event database cannot be opened, presenter stays null. onRestart and onDestroy
        // check for that, but the click handler does not.
        try {
            // The same PreferenceStore preferences for this event id are passed as both the second
            // and the third argument.
            presenter = new PressReleaseDetailPresenter(
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId())
            );
            // attach gets a new Bundle from getArguments that holds only the pressrelease and prid
            // extras, when present.
            presenter.attach(this, getArguments());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        // Registers this activity for offset changes; onOffsetChanged ignores them.
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void applyThemeColors() {
        // The status bar gets a darker shade of the theme color, while the title bar, app bar and
        // toolbar use it unchanged.
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        expandedTitlebar.setBackgroundColor(color);
        appbar.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public void showMessage(int key) {
        // key is a localized text id that getLocalizedText resolves.
        Snackbar.make(mainContent, getLocalizedText(key), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showRelease(PressRelease release, Booth booth) {
        this.booth = booth;
        itemTitle.setText(release.getTitle());
        // The date text is a localized label followed by the release date. Example: exhibitor E
        // with label L and date D gives the subtitle "E • L D", and "L D" also fills the booth
        // line.
        String date = String.format("%s %s", getLocalizedText(6489), release.getDate());
        String subtitle = String.format("%s \u2022 %s", release.getExhibitorName(), date);
        toolbar.setSubtitle(subtitle);
        itemSubtitle.setText(subtitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(release.getTitle());
        }
        exhibitorName.setText(release.getExhibitorName());
        exhibitorBooth.setText(date);
        // The star shows the booth's own favorite flag; the theme color is passed as both tint
        // arguments.
        exhibitorStar.setChecked(booth.isFavorite());
        setCheckBoxTint(exhibitorStar,
                AppSettingsManager.getInstance().getColor("ThemeColor"),
                AppSettingsManager.getInstance().getColor("ThemeColor"));
        // Example: release id 17 fills the %d slot and the event id fills the %s slot.
        detailUrl = String.format(detailUrl, release.getId(), getEventId());
        // Inline HTML is loaded against the app's asset folder as base URL; without a body the
        // page is fetched only when online, and otherwise the whole detail card is hidden.
        if (!TextUtils.isEmpty(release.getBody())) {
            itemWebview.loadDataWithBaseURL("file:///android_asset/", release.getBody(), "text/html", "utf-8", null);
        } else if (NetworkUtils.isOnline()) {
            itemWebview.loadUrl(detailUrl);
        } else {
            itemDetailCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateBooth(Booth booth) {
        // Updates only the stored booth and the star; the rest of the screen stays as it is.
        this.booth = booth;
        exhibitorStar.setChecked(booth.isFavorite());
    }

    @Override
    public Bundle getArguments() {
        // Missing intent extras give an empty Bundle, and each of the two copied keys may be
        // absent.
        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Bundle args = new Bundle();
        if (arguments.containsKey("pressrelease")) {
            args.putParcelable("pressrelease", (PressRelease) arguments.getParcelable("pressrelease"));
        }
        if (arguments.containsKey("prid")) {
            args.putInt("prid", arguments.getInt("prid"));
        }
        return args;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-attaches the same presenter with rebuilt arguments each time the activity restarts
        // after being stopped.
        if (presenter != null) {
            presenter.attach(this, getArguments());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
    }

    @OnClick({R.id.exhibitor_star, R.id.item_booth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exhibitor_star:
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state that gets saved and logged.
                presenter.setFavorite(booth, exhibitorStar.isChecked());
                String action = exhibitorStar.isChecked()
                        ? "AddToExpoPlan"
                        : "RemoveFromExpoPlan";
                Bundle args = getArguments();
                // The release id comes from the parcelable release when present, otherwise from
                // prid, which Bundle.getInt reads as 0 when that key is absent.
                int prid = args.containsKey("pressrelease") ?
                        (int) ((PressRelease) args.getParcelable("pressrelease")).getId() :
                        args.getInt("prid");
                AnalyticsTracker.getInstance(this).insertRow(
                        AnalyticsEventBuilder
                                .newEvent()
                                .setAction(action)
                                .setScreen("PressReleaseDetail")
                                .addParam(AnalyticsEventBuilder.param("PressReleaseDetail", "PRID", prid))
                                .setLabel(String.valueOf(booth.getId()))
                                .build()
                );
                // Adding is logged through logAddToExpoPlan, while removing goes through the
                // generic logUiAction with the REMOVEFROMEXPOPLAN action.
                if (exhibitorStar.isChecked()) {
                    AnalyticsLogger.getInstance().logAddToExpoPlan(
                            "ProductDetails",
                            booth.getId(),
                            booth.getCoId(),
                            "ProductDetails");
                } else {
                    AnalyticsLogger.getInstance().logUiAction(
                            "(null)",
                            "REMOVEFROMEXPOPLAN",
                            "ProductDetails",
                            booth.getId(),
                            booth.getCoId(),
                            0,
                            "ProductDetails");
                }
                break;
            case R.id.item_booth:
                // Opens the current booth's profile with request code 22 and the open-transition
                // animations.
                Intent bintent = new Intent(this, ExhibitorProfileActivity.class);
                bintent.putExtra("animate_exit", true);
                bintent.putExtra("booth", booth);
                startActivityForResult(bintent, 22);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                break;
        }
    }

    @Override
    protected void onLaunch() {
        // Logs a Load event labelled with the release id; the referrer is the intent's referrer
        // extra or an empty string.
        Bundle args = getArguments();
        int prid = args.containsKey("pressrelease") ?
                (int) ((PressRelease) args.getParcelable("pressrelease")).getId() :
                args.getInt("prid");
        AnalyticsTracker.getInstance(this).insertRow(
                AnalyticsEventBuilder
                        .newEvent()
                        .setAction("Load")
                        .setScreen("PressReleaseDetail")
                        .addParam(AnalyticsEventBuilder.param("PressReleaseDetail", "PRID", prid))
                        .setReferrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                        .setLabel(String.valueOf(prid))
                        .build()
        );
    }
}
