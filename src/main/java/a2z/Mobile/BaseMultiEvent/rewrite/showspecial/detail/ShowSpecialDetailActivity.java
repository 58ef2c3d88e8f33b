package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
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

import com.mikepenz.iconics.view.IconicsTextView;

import java.io.IOException;

/**
 * ShowSpecialDetailActivity displays the specified show special along with the booth
 */
public class ShowSpecialDetailActivity extends AppBarActivity implements ShowSpecialDetailContract.View2 {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_subtitle)
    TextView itemSubtitle;
    @BindView(R.id.exhibitor_name)
    TextView exhibitorName;
    @BindView(R.id.exhibitor_booth)
    TextView exhibitorBooth;
    @BindView(R.id.item_webview)
    DetailWebView2 itemWebview;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.exhibitor_list_enhancedBadge)
    IconicsTextView exhibitorListEnhancedBadge;
    @BindView(R.id.exhibitor_list_videoBadge)
    IconicsTextView exhibitorListVideoBadge;
    @BindView(R.id.item_detail_card)
    CardView itemDetailCard;
    @BindView(R.id.item_booth)
    CardView itemBooth;

    @BindView(R.id.exhibitor_star)
    AppCompatCheckBox exhibitorStar;

    private String detailUrl = "http://www.showspecials.example/mobileshowspecial.aspx?ssid=%d&eventid=%s";

    ShowSpecialDetailContract.Presenter presenter;
    private Booth booth;


    /**
     * Creates ShowSpecialDetailActivity and opens the event database and preferences the presenter works with.
     * Prepare {@link ShowSpecialDetailPresenter} so that it can begin to load data onto {@link ShowSpecialDetailActivity}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the base class works with a zero action bar height for this
        // screen.
        actionBarHeight = 0;
        setContentView(R.layout.pr_ss_detail);
        ButterKnife.bind(this);
        applyThemeColors();
        setupToolbar();
        //inflate views, set up toolbars and prepare listeners

        try {

            // The same preferences object is passed as both user and session preferences.
            presenter = new ShowSpecialDetailPresenter(
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()
                    ),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId())
            );


            presenter.onLoadFinished(this, getBundle());

        } catch (IOException exception) {

            // On failure the presenter stays null; onRestart and onDestroy check for that, but
            // onClick does not.
            exception.printStackTrace();
        }

    }


    /**
     * Set up toolbar
     */
    private void setupToolbar() {

        appbar.addOnOffsetChangedListener(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


    }

    /**
     * Set up specific theme colours
     */
    @Override
    protected void applyThemeColors() {
        final int theColor = AppSettingsManager.getInstance().getColor("ThemeColor");

        setStatusBarColor(darkenColor(theColor));
        expandedTitlebar.setBackgroundColor(theColor);
        appbar.setBackgroundColor(theColor);
        toolbar.setBackgroundColor(theColor);
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);

    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {

    }


    /**
     * Called by the presenter to show a message in a short snackbar
     *
     * @param message localization id of the message
     */
    @Override
    public void showMessage(int message) {
        Snackbar.make(mainContent, getLocalizedText(message), Snackbar.LENGTH_SHORT).show();

    }

    /**
     * Called by presenter to display the given ShowSpecial object
     * It will populate the Views with text and html (if available), otherwise loads the detail page when online
     *
     * @param specials show special to display
     * @param booth    associated with the specials
     */
    @Override
    public void showSpecialDetails(final ShowSpecials specials, final Booth booth) {

        this.booth = booth;
        itemTitle.setText(specials.getTitle());
        // For example, with localized text "Booth" and booth number 1203 this gives "Booth 1203".
        final String boothLabel = String.format("%s %s", getLocalizedText(6488), booth.getBoothNumber());

        String subtitle = String.format("%s \u2022 %s", specials.getCompanyName(), boothLabel);
        toolbar.setSubtitle(subtitle);
        itemSubtitle.setText(subtitle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(specials.getTitle());
        }
        exhibitorName.setText(specials.getCompanyName());
        exhibitorBooth.setText(boothLabel);

        // booth comes from the presenter's database lookup; this line throws if that lookup gave
        // null.
        exhibitorStar.setChecked(booth.isFavorite());

        setCheckBoxTint(exhibitorStar,
                AppSettingsManager.getInstance().getColor("ThemeColor"),
                AppSettingsManager.getInstance().getColor("ThemeColor"));
        // This overwrites the template itself, so a second call (from onRestart) formats an
        // already formatted string and the placeholders are gone; the URL then stays that of the
        // first show special.
        detailUrl = String.format(detailUrl, specials.getId(), getEventId());
        // Inline HTML wins over the remote page; with neither HTML nor a connection the whole
        // detail card is hidden rather than left empty.
        if (!TextUtils.isEmpty(specials.getHtml())) {
            itemWebview.loadDataWithBaseURL("file:///android_asset/", specials.getHtml(), "text/html", "utf-8", null);
        } else {
            if (NetworkUtils.isOnline()) {
                itemWebview.loadUrl(detailUrl);
            } else {
                itemDetailCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the presenter to display the given booth.
     * Will set favorite status accordingly
     *
     * @param booth {@link Booth} object to be displayed
     */
    @Override
    public void showBooth(Booth booth) {

        this.booth = booth;
        exhibitorStar.setChecked(booth.isFavorite());
    }


    /**
     * Gets the bundle passed from the calling activity to this activity
     * The bundle will be processed in the Presenter's onLoadFinished() method.
     *
     * @return Bundle
     */
    @Override
    public Bundle getBundle() {
        // Only "showspecial" and "ssid" are copied into a fresh bundle; other extras such as
        // "referrer" are left out. With no extras at all an empty bundle is returned and the
        // presenter loads nothing.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Bundle b = new Bundle();
        if (bundle.containsKey("showspecial")) {
            b.putParcelable("showspecial", (ShowSpecials) bundle.getParcelable("showspecial"));
        }

        if (bundle.containsKey("ssid")) {
            b.putInt("ssid", bundle.getInt("ssid"));
        }
        return b;
    }


    /**
     * Reloads ShowSpecialDetail when the activity is restarted
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null)
            presenter.onLoadFinished(this, getBundle());
    }

    /**
     * When the activity is destroyed, tell the presenter to drop its view
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's view so a favorite update that finishes later does not touch this
        // destroyed activity.
        if (presenter != null) presenter.onLoadStarted();
    }

    /**
     * OnClick event handler for ShowSpecialDetail actions
     *
     * @param view the clicked view
     */

    @OnClick({R.id.exhibitor_star, R.id.item_booth})
    public void onClick(View view) {

        switch (view.getId()) {

            // The checkbox has already toggled when this runs, so isChecked() is the new favorite
            // state sent to the presenter and analytics.
            case R.id.exhibitor_star:
                // mark as a favorite
                presenter.setFavorite(booth, exhibitorStar.isChecked());


                String message = exhibitorStar.isChecked() ? "AddToExpoPlan" : "RemoveFromExpoPlan";

                Bundle bundle = getBundle();
                // The show special id comes from the parcelable when present, otherwise from
                // "ssid"; it is 0 when neither key exists.
                int id = 0;
                if (bundle.containsKey("showspecial")) {
                    ShowSpecials ss = (ShowSpecials) bundle.getParcelable("showspecial");
                    id = (int) ss.getId();
                } else {
                    id = bundle.getInt("ssid");
                }


                AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEventBuilder.builder()
                        .action(message)
                        .screen("ShowSpecialDetail")
                        .label(AnalyticsEventBuilder.formatLabel("ShowSpecialDetail", "SSID", id))
                        .value(String.valueOf(booth.getBoothId()))
                        .build());

                if (exhibitorStar.isChecked()) {
                    AnalyticsLogger.getInstance().logAddToExpoPlan("ProductDetails", booth.getBoothId(), booth.getCompanyId(), "ProductDetails");
                } else {
                    AnalyticsLogger.getInstance().logUiAction("(null)", "REMOVEFROMEXPOPLAN", "ProductDetails", booth.getBoothId(), booth.getCompanyId(), 0, "ProductDetails");
                }

                break;
            case R.id.item_booth:

                // Request code 22 identifies the result coming back from the exhibitor profile.
                final android.content.Intent intent = new android.content.Intent(this, ExhibitorProfileActivity.class);

                intent.putExtra("animate_exit", true);
                intent.putExtra("booth", booth);
                startActivityForResult(intent, 22);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                break;


        }
    }

    /**
     * Logs the load of this screen to analytics
     */
    @Override
    protected void onLaunch() {

        // Same id rule as in onClick: parcelable first, then "ssid", else 0.
        Bundle bundle = getBundle();
        int id = 0;
        if (bundle.containsKey("showspecial")) {
            ShowSpecials ss = (ShowSpecials) bundle.getParcelable("showspecial");
            id = (int) ss.getId();
        } else {
            id = bundle.getInt("ssid");
        }

        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEventBuilder.builder()
                .action("Load")
                .screen("ShowSpecialDetail")
                .label(AnalyticsEventBuilder.formatLabel("ShowSpecialDetail", "SSID", id))

                .referrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .value(String.valueOf(id))
                .build());
    }
}
