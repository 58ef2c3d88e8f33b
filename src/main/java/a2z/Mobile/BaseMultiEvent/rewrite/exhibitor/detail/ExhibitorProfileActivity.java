/*
 * Shows one exhibitor booth's profile and lets the user open it on the map, take notes, book a
 * meeting, mark it visited or favorite it. The activity is the view side of a presenter pair:
 * onCreate opens the event database, builds a BoothDetailPresenterImpl and hands it a bundle
 * holding a Booth parcel or a booth id, and the class implements the view callbacks showBooth,
 * showNotFound, showAppointment, setContactId and onStarted. Every click handler reads the booth
 * field that showBooth stores and records an AnalyticsTracker row. Changes set boothUpdated, and
 * finish turns that flag into a RESULT_OK reply carrying the booth back to the caller.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.iconics.view.IconicsTextView;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ExhibitorProfileActivity extends AppBarActivity
        implements BoothDetailContract.BoothDetailView {

    /**
     * All bound views are filled by ButterKnife.bind in onCreate, so none may be touched before
     * that call, including in setupToolbar and applyThemeColors, which run right after it.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.calendar_icon)
    ImageView calendarIcon;
    @BindView(R.id.calendar_sv_label)
    TextView calendarSvLabel;
    @BindView(R.id.company_email)
    TextView companyEmail;
    @BindView(R.id.company_phone)
    TextView companyPhone;
    @BindView(R.id.company_website)
    TextView companyWebsite;
    @BindView(R.id.exhibitor_detail_body)
    DetailWebView2 detailBody;
    @BindView(R.id.exhibitor_actions)
    LinearLayout exhibitorActions;
    @BindView(R.id.exhibitor_actions_toolbar)
    FrameLayout exhibitorActionsToolbar;
    @BindView(R.id.exhibitor_contact_card)
    CardView exhibitorContactCard;
    @BindView(R.id.exhibitor_logo)
    ImageView exhibitorLogo;
    @BindView(R.id.exhibitor_logo_card)
    CardView exhibitorLogoCard;
    @BindView(R.id.expanded_titlebar)
    LinearLayout expandedTitlebar;
    @BindView(R.id.fab_exhibitor_fav)
    FloatingActionButton fab;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.mapit_icon)
    ImageView mapItIcon;
    @BindView(R.id.map_it_sv_label)
    TextView mapItSvLabel;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.notes_icon)
    ImageView notesIcon;
    @BindView(R.id.notes_sv_label)
    TextView notesSvLabel;
    @BindView(R.id.exhibitor_subtitle)
    TextView subtitle;
    @BindView(R.id.exhibitor_name)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.visited_icon)
    ImageView visitedIcon;
    /**
     * Icon-font text view whose content is set as icon markup in showBooth, mirroring the drawable
     * shown in visitedIcon.
     */
    @BindView(R.id.visited_icon_tb)
    IconicsTextView visitedIconToolbar;
    @BindView(R.id.visited_sv_label)
    TextView visitedSvLabel;

    /**
     * Null until showBooth receives a non-null booth; the click handlers, onRestart,
     * onSaveInstanceState and setResultIfUpdated all read it.
     */
    private Booth booth;
    /**
     * Remembers whether the collapsed actions bar is showing, so onOffsetChanged animates only on
     * a change and not on every scroll callback.
     */
    private boolean actionsToolbarShown;
    /**
     * Set when this screen or a child screen changed the booth; finish reads it to decide whether
     * to return a result.
     */
    private boolean boothUpdated;
    /**
     * Stays null if opening the encrypted event database throws, which is why onRestart and
     * onDestroy check it.
     */
    private BoothDetailContract.BoothDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibitor_profile);
        ButterKnife.bind(this);
        setupToolbar();
        setupContactIcons();
        applyThemeColors();
        // An IOException from openEncryptedEvent skips presenter creation and attachView, so no
        // booth is ever shown and the click handlers have no presenter or booth to use.
        try {
            presenter = new BoothDetailPresenterImpl(
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    AppSettingsManager.getInstance(),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    AppointmentRepository.getInstance()
            );

            // Starts from the intent's booth or booth id; a booth saved by onSaveInstanceState
            // then replaces the intent's one, so a recreated screen shows the copy that may have
            // been changed since launch.
            Bundle extras = getBundle();

            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("booth")) {
                    extras.putParcelable("booth", savedInstanceState.getParcelable("booth"));
                }
                if (savedInstanceState.containsKey("updated")) {
                    boothUpdated = savedInstanceState.getBoolean("updated");
                }

            }
            presenter.attachView(this, extras);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Repeats the restore outside the try block so the flag survives recreation even when the
        // database open threw before the inner restore ran.
        if(savedInstanceState != null && savedInstanceState.containsKey("updated")) {
            boothUpdated = savedInstanceState.getBoolean("updated");
        }
    }

    private void setupContactIcons() {
        Drawable website    = AppCompatResources.getDrawable(this, R.drawable.ic_public_black_24dp);
        Drawable email      = AppCompatResources.getDrawable(this, R.drawable.ic_mail_outline_black_24dp);
        Drawable phone      = AppCompatResources.getDrawable(this, R.drawable.ic_call_black_24dp);

        companyWebsite.setCompoundDrawablesWithIntrinsicBounds(website, null, null, null);
        companyEmail.setCompoundDrawablesWithIntrinsicBounds(email, null, null, null);
        companyPhone.setCompoundDrawablesWithIntrinsicBounds(phone, null, null, null);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from notes, the map or an appointment screen asks the presenter to reload
        // the current booth, so changes made there are shown.
        if(presenter != null)
            presenter.refresh(booth);
    }

    @Override
    public void onStarted() {
        // Each label text is looked up by its numeric string id in the localized string table.
        mapItSvLabel.setText(getLocalizedText(6011));
        calendarSvLabel.setText(getLocalizedText(6008));
        notesSvLabel.setText(getLocalizedText(6009));
        visitedSvLabel.setText(getLocalizedText(6010));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The activity itself is the offset listener; onOffsetChanged below drives the compact
        // actions bar.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both notes and appointment screens are started with request code 22; only an OK result
        // whose data says updated marks this booth changed, and the flag then reaches the caller
        // through finish.
        if(resultCode == RESULT_OK && (requestCode == 22 || requestCode == 845)) {
            if (data.getBooleanExtra("updated", false)) {
                boothUpdated = true;
            }
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and falls to minus the total
        // scroll range when collapsed. With a range of 500 and actionBarHeight 112 the bar appears
        // once the offset reaches -388, that is when less than one action bar height of header is
        // left.
        if ((-verticalOffset) >= (appBarLayout.getTotalScrollRange() - actionBarHeight)
                && !actionsToolbarShown) {
            exhibitorActionsToolbar.setVisibility(View.VISIBLE);
            exhibitorActionsToolbar.animate().translationY(exhibitorActionsToolbar.getHeight());
            actionsToolbarShown = true;
        } else if ((-verticalOffset) < (appBarLayout.getTotalScrollRange() - actionBarHeight)
                && actionsToolbarShown) {
            exhibitorActionsToolbar.animate().translationY(0);
            exhibitorActionsToolbar.setVisibility(View.GONE);
            actionsToolbarShown = false;
        }

        //provide some elevation to the toolbar.
        if ((-verticalOffset) == appBarLayout.getTotalScrollRange()){
            // setElevation exists only from Lollipop on; the bar is raised only at full collapse,
            // when it sits over the scrolled content.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                exhibitorActionsToolbar.setElevation(10);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                exhibitorActionsToolbar.setElevation(0);
        }
    }

    @Override
    protected void applyThemeColors() {
        // One theme colour tints the toolbar, app bar, action icons and title strip; the status
        // bar gets a darker shade of it.
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        toolbar.setTitleTextAppearance(this, R.style.SessionDetailsTitle);
        toolbar.setSubtitleTextAppearance(this, R.style.SessionDetailsSubtitleToolbar);
        toolbar.setBackgroundColor(color);
        appBarLayout.setBackgroundColor(color);
        mapItIcon.setColorFilter(color);
        notesIcon.setColorFilter(color);
        calendarIcon.setColorFilter(color);
        visitedIcon.setColorFilter(color);
        exhibitorActionsToolbar.setBackgroundColor(color);
        expandedTitlebar.setBackgroundColor(color);

        fab.setBackgroundTintList(AppSettingsManager.getInstance().getColorStateList(3));
    }

    @OnClick({R.id.activity_main_mapit_icon, R.id.tb_mapit})
    void onMapItClick() {
        Intent intent = new Intent(this, MapActivity.class);
        // The booth's map id must parse as an int, or parseInt throws NumberFormatException before
        // the map opens.
        intent.putExtra("mapid", Integer.parseInt(booth.getMapId()));
        intent.putExtra("booth", booth);
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        // The referrer is taken from the launching intent, falling back to an empty string so the
        // builder always receives a value.
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action("MapIt")
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .itemId(String.valueOf(booth.getBoothId()))
                .referrer(getIntent().hasExtra("referrer") ?
                        getIntent().getStringExtra("referrer") : "")
                .build());
        AnalyticsLogger.getInstance().logUiAction("MapId="+booth.getMapId(), "FLOORPLAN", "ExhibitorDetail", booth.getBoothId(), booth.getCompanyId(), 0, "ExhibitorDetail");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and read back in onCreate, so both the change flag and the current booth
        // survive rotation or process recreation.
        outState.putBoolean("updated", boothUpdated);
        outState.putParcelable("booth", booth);
    }

    @OnClick({R.id.activity_main_notes_icon, R.id.tb_notes})
    void onNotesClick() {
        Intent intent = new Intent(this, NoteActivity.class);
        // The note is created for this booth only; request code 22 makes onActivityResult pick up
        // an updated flag from the notes screen.
        intent.putExtra("note_item", NoteItem.create(null, booth, null));
        intent.putExtra("animate_exit", true);
        startActivityForResult(intent, 22);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action("Notes")
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .itemId(String.valueOf(booth.getBoothId()))
                .referrer(getIntent().hasExtra("referrer") ?
                        getIntent().getStringExtra("referrer") : "")
                .build());
        AnalyticsLogger.getInstance().logUiAction("Booth="+booth.getBoothNumber(), "EXHIBITORNOTES", "ExhibitorProfile", booth.getBoothId(), booth.getCompanyId(), 0, "ExhibitorProfile");

    }

    @OnClick({R.id.activity_main_calendar_icon, R.id.tb_add_meeting})
    void onMeetingClick() {
        // The presenter handles the booking; showAppointment is the view callback that opens the
        // appointment screen, also with request code 22.
        presenter.scheduleMeeting(booth);
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action("AddMeeting")
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .itemId(String.valueOf(booth.getBoothId()))
                .build());
    }

    @OnClick({R.id.activity_main_visited_icon, R.id.tb_visited})
    void onVisitedClick() {
        // The new value is the inverse of the current flag; boothUpdated is set at once so the
        // caller refreshes even if the user leaves straight away.
        presenter.setVisited(booth, !booth.isVisited());
        boothUpdated = true;
        // The action name is read from the booth after the presenter call, so it reflects whatever
        // state the booth object holds at that point.
        String action = booth.isVisited() ? "BoothUnVisited" : "BoothVisited";
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action(action)
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .itemId(String.valueOf(booth.getBoothId()))
                .build());

        // The %d conversions need integer values, so getBoothId and getCompanyId must return
        // integer types or String.format throws.
        AnalyticsLogger.getInstance().logUiAction(String.format("ExhibitorProfile?BoothId=%d&CoId=%d", booth.getBoothId(), booth.getCompanyId()),
                "BOOTHVISITED", "ExhibitorProfile", 0, 0, 0, "ExhibitorProfile");
    }

    @OnClick(R.id.fab_exhibitor_fav)
    void onExhibitorFabClick() {
        // Works like onVisitedClick: toggles the favorite flag through the presenter, then marks
        // the booth changed for the caller.
        presenter.setFavorite(booth, !booth.isFavorite());
        boothUpdated = true;
        String action = booth.isFavorite() ? "RemoveFromExpoPlan" : "AddToExpoPlan";
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action(action)
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .itemId(String.valueOf(booth.getBoothId()))
                .build());

        // Adding goes to logAddToExpoPlan, removing to a generic UI action, chosen from the
        // booth's favorite flag after the presenter call.
        if(booth.isFavorite())
            AnalyticsLogger.getInstance().logAddToExpoPlan("ExhibitorProfile", booth.getBoothId(), booth.getCompanyId(), "ExhibitorProfile");
        else
            AnalyticsLogger.getInstance().logUiAction("(null)", "REMOVEFROMEXPOPLAN", "ExhibitorProfile", booth.getBoothId(), booth.getCompanyId(), 0, "ExhibitorProfile");
    }

    /**
     * Without a change no result is set here, so the caller receives whatever result was already
     * in place. The caller's list position is passed back when it was given, so the caller can
     * tell which row the returned booth belongs to.
     */
    private void setResultIfUpdated() {
        if(boothUpdated) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("updated", true);
            resultIntent.putExtra("booth", booth);
            if(getIntent().getExtras().containsKey("position")) {
                resultIntent.putExtra("position", getIntent().getExtras().getInt("position"));
            }
            setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    @Override
    public void setContactId(int stringId) {
        // The presenter supplies a string id, which is resolved through the localized string table
        // and shown as a short Snackbar.
        Snackbar.make(mainContent, getLocalizedText(stringId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        // Every exit path, including back navigation, showNotFound and a null booth in showBooth,
        // goes through here, so the update result is never skipped.
        setResultIfUpdated();
        super.finish();
    }

    @Override
    public void showBooth(Booth booth) {
        // A null booth closes the screen with a toast instead of leaving an empty profile.
        if(booth == null) {
            Toast.makeText(this, "Booth not found", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.booth = booth;

            if(getSupportActionBar() != null) {
                getSupportActionBar().setTitle(booth.getName());
            }

            title.setText(booth.getName());

            // The description is HTML; the asset base URL lets relative references in it resolve
            // against the app's bundled assets.
            detailBody.loadDataWithBaseURL("file:///android_asset/", booth.getDescription(), "text/html", "utf-8", null);

            // Only a booth number with text is shown.
            if(!TextUtils.isEmpty(booth.getBoothNumber())) {
                // The label joins the localized prefix and the booth number with one space, so a
                // prefix P and number A12 give "P A12".
                String boothLabel = String.format("%s %s", LocalizedStrings.getInstance(this).getText(6013)
                        , booth.getBoothNumber());
                subtitle.setText(boothLabel);
                // getSupportActionBar() is null-checked above but not here, so this line assumes
                // the action bar exists whenever there is a booth number.
                getSupportActionBar().setSubtitle(boothLabel);
            }

            if(booth.isFavorite()) {
                fab.setImageResource(R.drawable.ic_star);
            } else {
                fab.setImageResource(R.drawable.ic_star_border);
            }

            if(booth.isVisited()) {
                visitedIcon.setImageResource(R.drawable.fa_check_square_o);
                visitedIconToolbar.setText("{faw-check-square-o}");
            } else {
                visitedIcon.setImageResource(R.drawable.fa_square_o);
                visitedIconToolbar.setText("{faw-square-o}");
            }

            // An empty logo URL hides the whole logo card; otherwise Picasso loads it scaled to
            // fit inside the logo dimensions.
            if(TextUtils.isEmpty(booth.getLogoUrl())) {
                exhibitorLogoCard.setVisibility(View.GONE);
            } else {
                Picasso.with(this).load(booth.getLogoUrl()).centerInside()
                        .resizeDimen(R.dimen.logo_width , R.dimen.logo_height)
                        .into(exhibitorLogo);
            }

            // The contact card is hidden only when email, phone and website are all empty;
            // otherwise each row is shown or hidden on its own. Rows are set VISIBLE explicitly
            // because showBooth can run again on refresh after a row was hidden.
            if(TextUtils.isEmpty(booth.getEmail()) && TextUtils.isEmpty(booth.getPhone()) && TextUtils.isEmpty(booth.getWebsite())) {
                exhibitorContactCard.setVisibility(View.GONE);
            } else {
                if(TextUtils.isEmpty(booth.getEmail())) {
                    companyEmail.setVisibility(View.GONE);
                } else {
                    companyEmail.setVisibility(View.VISIBLE);
                    companyEmail.setText(booth.getEmail());
                }

                if(TextUtils.isEmpty(booth.getWebsite())) {
                    companyWebsite.setVisibility(View.GONE);
                } else {
                    companyWebsite.setVisibility(View.VISIBLE);
                    companyWebsite.setText(booth.getWebsite());
                }

                if(TextUtils.isEmpty(booth.getPhone())) {
                    companyPhone.setVisibility(View.GONE);
                } else {
                    companyPhone.setVisibility(View.VISIBLE);
                    companyPhone.setText(booth.getPhone());
                }
            }
        }
    }

    @Override
    protected void onLaunch() {
        // Uses the same filtered bundle as onCreate; without a booth parcel the id comes from
        // "boothid", which Bundle.getInt returns as 0 when absent.
        Bundle bundle = getBundle();
        int boothId;
        if(bundle.containsKey("booth")) {
            boothId = ((Booth) bundle.getParcelable("booth")).getBoothId();
        } else {
            boothId = bundle.getInt("boothid");
        }

        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action("Load")
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", boothId))
                .itemId(String.valueOf(boothId))
                .referrer(getIntent().hasExtra("referrer") ?
                        getIntent().getStringExtra("referrer") : "")
                .build());
    }

    @Override
    public void showAppointment(Appointment appointment) {
        Intent appointmentIntent = new Intent(this, AppointmentActivity.class);
        appointmentIntent.putExtra("animate_exit", true);
        appointmentIntent.putExtra("appointment", appointment);
        startActivityForResult(appointmentIntent, 22);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public Bundle getBundle() {
        // Builds a new bundle holding only the "booth" and "boothid" extras, so the presenter sees
        // just those keys; missing intent extras give an empty bundle.
        Bundle tempBundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Bundle bundle = new Bundle();
        if(tempBundle.containsKey("booth")) {
            bundle.putParcelable("booth", (Booth) tempBundle.getParcelable("booth"));
        }
        if(tempBundle.containsKey("boothid")) {
            bundle.putInt("boothid", tempBundle.getInt("boothid"));
        }

        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If opening the database failed in onCreate, presenter is null and there is nothing to
        // detach.
        if(presenter != null)
            presenter.detachView();
    }

    @Override
    public void showNotFound() {
        // A missing booth ends the screen with a localized message; finish still returns a result
        // if the booth was marked changed.
        Toast.makeText(this, getLocalizedText(6058), Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick({R.id.company_website, R.id.company_email, R.id.company_phone})
    public void onClick(View view) {
        // This handler only records which contact row was tapped; the action stays null for any id
        // outside the three listed, and no booth id is sent as the item id.
        String action = null;
        switch (view.getId()) {
            case R.id.company_website:
                action = "WebsiteUrlClickThrough";
                break;
            case R.id.company_email:
                action = "SendEmail";
                break;
            case R.id.company_phone:
                action = "Call";
                break;
        }
        AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder
                .newBuilder().action(action)
                .page("BoothProfile")
                .params(AnalyticsEventBuilder.formatParams("BoothProfile", "BoothID", booth.getBoothId()))
                .build());
    }
}
