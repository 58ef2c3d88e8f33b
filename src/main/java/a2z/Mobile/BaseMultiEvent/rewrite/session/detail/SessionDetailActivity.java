package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.IOException;

/**
 * Detail screen for one session: its text, the favourite star, map it, notes, add to calendar, and
 * the Q&A and rating pages. The session comes whole ("session") or by id ("sessionid").
 */
public class SessionDetailActivity extends AppBarActivity implements SessionDetailContract.SessionDetailView {

    /**
     * Pattern of the session's date and time columns joined with "-".
     */
    private static final String DATE_TIME_PATTERN = "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a";

    TextView mapItSvLabel;
    TextView calendarSvLabel;
    TextView notesSvLabel;
    CoordinatorLayout mainContent;
    LinearLayout expandedTitlebar;
    FrameLayout sessionActionsToolbar;
    TextView sessionTitle;
    TextView sessionSubTitle;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    LinearLayout mapItScrollView;
    LinearLayout mapItToolbar;
    LinearLayout notesScrollView;
    LinearLayout notesToolbar;
    LinearLayout calendarScrollView;
    LinearLayout calendarToolbar;
    FloatingActionButton fabSession;
    AppCompatButton sessionQnA;
    AppCompatButton rateThisSession;
    ImageView mapItIcon;
    ImageView calendarIcon;
    ImageView notesIcon;
    DetailWebView2 detailBody;

    /**
     * Null until the presenter binds a session; the click handlers do nothing before that.
     */
    private Session session;
    private boolean actionsToolbarShown;
    private SessionDetailContract.SessionDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_detail);
        ButterKnife.bind(this);
        setupToolbar();
        applyThemeColors();
        try {
            // The same event preferences hold both the favourites and the itinerary keys.
            presenter = new SessionDetailPresenterImpl(
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()));
            presenter.onLoadFinished(this, getBundle());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStarted() {
        mapItSvLabel.setText(getLocalizedText(6011));
        calendarSvLabel.setText(getLocalizedText(6008));
        notesSvLabel.setText(getLocalizedText(6009));
    }

    /**
     * Coming back from the notes, map or web pages re-reads the row, so a saved note shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null && session != null) {
            presenter.refreshSession(session);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void applyThemeColors() {
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        toolbar.setBackgroundColor(color);
        appBarLayout.setBackgroundColor(color);
        expandedTitlebar.setBackgroundColor(color);
        sessionActionsToolbar.setBackgroundColor(color);
        mapItIcon.setColorFilter(color);
        notesIcon.setColorFilter(color);
        calendarIcon.setColorFilter(color);
        fabSession.setBackgroundTintList(AppSettingsManager.getInstance().getColorStateList(3));
    }

    /**
     * The compact actions bar shows once the header has collapsed to within one action bar height,
     * as on the exhibitor profile.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = (-verticalOffset) >= (appBarLayout.getTotalScrollRange() - actionBarHeight);
        if (collapsed && !actionsToolbarShown) {
            sessionActionsToolbar.setVisibility(View.VISIBLE);
            actionsToolbarShown = true;
        } else if (!collapsed && actionsToolbarShown) {
            sessionActionsToolbar.setVisibility(View.GONE);
            actionsToolbarShown = false;
        }
    }

    @Override
    public void bindSession(Session session) {
        this.session = session;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(session.getTitle());
        }
        sessionTitle.setText(session.getTitle());
        sessionSubTitle.setText(buildSubtitle(session));

        String body = TextUtils.isEmpty(session.getDetailHtml()) ? session.getDescription() : session.getDetailHtml();
        detailBody.loadDataWithBaseURL("file:///android_asset/", body, "text/html", "utf-8", null);

        fabSession.setImageResource(session.isStarred() ? R.drawable.ic_star : R.drawable.ic_star_border);

        // Map it needs a map; Q&A needs the session's flag and the setting; rating needs its setting.
        int mapVisibility = session.getMapId() > 0 ? View.VISIBLE : View.GONE;
        mapItScrollView.setVisibility(mapVisibility);
        mapItToolbar.setVisibility(mapVisibility);
        AppSettingsManager settings = AppSettingsManager.getInstance();
        sessionQnA.setVisibility(session.isQAEnabled() && !TextUtils.isEmpty(settings.getSetting("SessionQAUrl"))
                ? View.VISIBLE : View.GONE);
        rateThisSession.setVisibility(TextUtils.isEmpty(settings.getSetting("SessionRatingURL")) ? View.GONE : View.VISIBLE);
    }

    /**
     * Date and time range, then the room, e.g. "Monday, June 3, 9:00 – 10:00 AM · Room 101".
     */
    private String buildSubtitle(Session session) {
        long start = startMillis(session);
        long end = endMillis(session);
        String time = start > 0 && end >= start
                ? DateUtils.formatDateRange(this, start, end,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME)
                : "";
        if (TextUtils.isEmpty(session.getRoom())) {
            return time;
        }
        String room = String.format("%s %s", LocalizedStrings.from(this).get(6351), session.getRoom());
        return TextUtils.isEmpty(time) ? room : time + " · " + room;
    }

    private static long startMillis(Session session) {
        return DateUtil.parseToMillis(String.format("%s-%s", session.getDate(), session.getStartTime()), DATE_TIME_PATTERN);
    }

    private static long endMillis(Session session) {
        return DateUtil.parseToMillis(String.format("%s-%s", session.getDate(), session.getEndTime()), DATE_TIME_PATTERN);
    }

    void onFabSessionClick() {
        if (session != null && presenter != null) {
            presenter.setFavorite(session, !session.isStarred());
        }
    }

    void sessionQnAClick() {
        if (session != null && presenter != null) {
            presenter.openQnA(session, AppSettingsManager.getInstance());
        }
    }

    void rateButtonClick() {
        if (session != null && presenter != null) {
            presenter.openRating(session, AppSettingsManager.getInstance());
        }
    }

    /**
     * Opens the session's map; the room's x and y mark the session on it.
     */
    void showMap() {
        if (session == null) {
            return;
        }
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("mapid", session.getMapId());
        if (session.getSessionRoomX() != null && session.getSessionRoomY() != null) {
            intent.putExtra("session_x", String.valueOf(session.getSessionRoomX()));
            intent.putExtra("session_y", String.valueOf(session.getSessionRoomY()));
        }
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    void showNotes() {
        if (session == null) {
            return;
        }
        Intent intent = new Intent(this, NoteActivity.class);
        intent.putExtra("note_item", NoteItem.create(session, null, session.getSavedNote()));
        intent.putExtra("animate_exit", true);
        startActivityForResult(intent, 22);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Hands the session to the device's calendar app; without one, a snackbar says so.
     */
    void showCalendar() {
        if (session == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, session.getTitle());
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis(session));
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis(session));
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, session.getRoom());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showErrorSnackbar(6482);
        }
    }

    @Override
    public void showErrorSnackbar(int resId) {
        Snackbar.make(mainContent, getLocalizedText(resId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The id names the page ("session_qa", "rate_session") and goes to the page's analytics as its
     * referrer.
     */
    @Override
    public void openContentPage(String id, String contentUrl) {
        if (TextUtils.isEmpty(contentUrl)) {
            return;
        }
        Intent intent = new Intent(this, ContentPageActivity.class);
        intent.putExtra("url", contentUrl);
        intent.putExtra("referrer", id);
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * No session has the requested id: say so and close.
     */
    @Override
    public void showNotFound() {
        Toast.makeText(this, getLocalizedText(6058), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only "session" and "sessionid" are copied, into a new bundle.
     */
    @Override
    public Bundle getBundle() {
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Bundle bundle = new Bundle();
        if (extras.containsKey("session")) {
            bundle.putParcelable("session", (Session) extras.getParcelable("session"));
        }
        if (extras.containsKey("sessionid")) {
            bundle.putInt("sessionid", extras.getInt("sessionid"));
        }
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onLoadStarted();
        }
    }
}
