/*
 * Drives the login screen through Robolectric against the test server. It covers logging in with
 * each method the LoginType setting can name, refusing a wrong password, handling a reply that
 * arrives while the screen is paused, registering a new profile, the forgot-password dialog and
 * logging out. setUp opens the sample event and then the activity from a drawer intent, so every
 * test starts signed out on a fresh screen. open() can be called again to rebuild the screen after
 * a setting changes. Results are checked through the stored contact_id and contact_name
 * preferences, the encrypted event database, toasts and field errors.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The login screen: log in by the event's methods, register, forgot password and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that a test can pause and resume the same activity instance.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        // Timers (the drawer header's tap counter, the splash) wait instead of running in place.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        TestEvent.freshEventState();
        TestEvent.freshBroadcasts();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        open();
    }

    private void open() {
        // This replaces both controller and activity, so helpers that read activity afterwards see
        // the rebuilt screen.
        controller = Robolectric.buildActivity(LoginActivity.class, TestEvent.drawerIntent("Login")).setup();
        activity = controller.get();
        TestEvent.idle();
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /** Fills the card of the login method at that position (the sample's LoginType is "email,badgeid") and logs in. */
    private LoginCardViewHolder logIn(int position, String first, String second) {
        LoginCardViewHolder card = submit(position, first, second);
        TestEvent.idle();
        return card;
    }

    /** Fills the card and taps log in; the answer waits on the main thread. */
    private LoginCardViewHolder submit(int position, String first, String second) {
        RecyclerView options = (RecyclerView) activity.findViewById(R.id.login_options_view);
        // The list has no window in the test, so it is measured and laid out by hand. Without a
        // layout, findViewHolderForAdapterPosition has no holders to return.
        options.measure(0, 0);
        options.layout(0, 0, 480, 1600);
        LoginCardViewHolder card = (LoginCardViewHolder) options.findViewHolderForAdapterPosition(position);
        card.inputOne.requestFocus();
        card.inputOne.setText(first);
        // Methods with one field, such as badge id, pass null and leave the second input
        // untouched.
        if (second != null) {
            card.inputTwo.setText(second);
        }
        // No idle is run here, so the reply is still queued when submit returns.
        // aLoginAnsweredWhileTheScreenIsPausedStillSignsIn depends on that.
        activity.findViewById(R.id.log_in).performClick();
        return card;
    }

    private String contactId() {
        // The tests treat an empty contact_id as signed out.
        return PreferenceStore.getInstance(app).getEventString(TestEvent.SAMPLE_EVENT, "contact_id");
    }

    /**
     * Like favourite in the contact sync test, this returns the first column of the first row, so
     * it serves for both COUNT(*) and single-flag queries.
     */
    private int count(String sql) throws Exception {
        try (Cursor cursor = EventDatabaseManager.getInstance(app)
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void emailLoginStoresTheContactAndBringsDownItsPlanner() throws Exception {
        logIn(0, "jamie.lee@mail.example", "harbor1");

        assertEquals("9001", contactId());
        assertEquals(1, count("SELECT IsFavorite FROM Session WHERE SessionID = 5001"));
        assertEquals(1, count("SELECT IsFavorite FROM Booth WHERE BoothID = 201"));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() {
        // The shown error is read from the first input's layout.
        LoginCardViewHolder card = logIn(0, "jamie.lee@mail.example", "wrong");

        assertEquals("", contactId());
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing.
        assertEquals("We could not find you with these details", String.valueOf(card.layoutOne.getError()));
    }

    @Test
    public void aLoginAnsweredWhileTheScreenIsPausedStillSignsIn() {
        // On a device an error that reaches RxJava's last-resort handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's error hook are collected here instead, so the test can assert
        // that none occurred.
        RxJavaHooks.setOnError(crashes::add);
        submit(0, "jamie.lee@mail.example", "harbor1");
        // Pausing before idle makes the queued reply arrive while the screen is paused. Resuming
        // and idling afterwards then lets any deferred handling run before the checks.
        controller.pause();
        TestEvent.idle();
        controller.resume();
        TestEvent.idle();

        assertEquals(Collections.emptyList(), crashes);
        assertEquals("9001", contactId());
    }

    @Test
    public void badgeIdLogsIn() {
        logIn(1, "100200", null);

        assertEquals("9001", contactId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOtherMethodsTheSettingCanNameLogInToo() throws Exception {
        // The private settings map of the AppSettingsManager singleton is edited in place through
        // reflection. The next open() then offers the cards that this LoginType names.
        Field settings = AppSettingsManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Map<String, String>) settings.get(AppSettingsManager.getInstance()))
                .put("LoginType", "all,ecode,memberid-password,email-ecode");
        // "all" gives an e-mail and a badge card; the types after it follow them.
        String[][] logins = {{"jamie.lee@mail.example", "harbor1"}, {"100200", null}, {"JL4261", null},
                {"M-77", "harbor1"}, {"jamie.lee@mail.example", "JL4261"}};
        // Each round clears contact_id and rebuilds the screen, so a success cannot be carried
        // over from the previous method. Card i gets row i's credentials, and the first value
        // doubles as the assertion message.
        for (int i = 0; i < logins.length; i++) {
            PreferenceStore.getInstance(app).remove2(TestEvent.SAMPLE_EVENT, "contact_id").commit();
            open();
            logIn(i, logins[i][0], logins[i][1]);
            assertEquals(logins[i][0], "9001", contactId());
        }
    }

    @Test
    public void registeringAProfileAddsTheContactAndLogsIn() {
        ((ViewPager) activity.findViewById(R.id.login_pager)).setCurrentItem(1);
        TestEvent.idle();
        ((TextView) activity.findViewById(R.id.fname_input)).setText("Casey");
        ((TextView) activity.findViewById(R.id.lname_input)).setText("Nguyen");
        ((TextView) activity.findViewById(R.id.email_input)).setText("casey.nguyen@mail.example");
        ((TextView) activity.findViewById(R.id.password_input)).setText("dock9");
        ((TextView) activity.findViewById(R.id.confirm_input)).setText("dock9");
        activity.findViewById(R.id.create_new_profile).performClick();
        TestEvent.idle();

        assertEquals("Casey Nguyen", PreferenceStore.getInstance(app).getEventString(TestEvent.SAMPLE_EVENT, "contact_name"));
        // The new contact's id is not fixed in advance, so the test only checks that it parses as
        // a positive number.
        assertTrue(Integer.parseInt(contactId()) > 0);
    }

    @Test
    public void forgotPasswordSendsTheResetAndSaysSo() {
        activity.findViewById(R.id.forgot_password).performClick();
        // The dialog opened by the click is taken as the latest one that Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.forgot_email_input)).setText("jamie.lee@mail.example");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEvent.idle();

        assertEquals(app.getString(R.string.forgot_password_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordForAnUnknownAddressSaysItFailed() {
        activity.findViewById(R.id.forgot_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.forgot_email_input)).setText("nobody@mail.example");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEvent.idle();

        // An unknown address leads to the failure toast instead of the sent toast.
        assertEquals(app.getString(R.string.forgot_password_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheContactAndItsPlanner() throws Exception {
        logIn(0, "jamie.lee@mail.example", "harbor1");

        // The menu item is clicked through the activity's shadow, so no menu has to be shown.
        shadowOf(activity).clickMenuItem(R.id.log_out_menu_item);
        TestEvent.idle();

        assertEquals("", contactId());
        // Logging out must clear both booth favourite flags and every appointment row, not only
        // the stored id.
        assertEquals(0, count("SELECT COUNT(*) FROM Booth WHERE IsFavorite = 1 OR IsFavoriteonDevice = 1"));
        assertEquals(0, count("SELECT COUNT(*) FROM Appointment"));
    }
}
