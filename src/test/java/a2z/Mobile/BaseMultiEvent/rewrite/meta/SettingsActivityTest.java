package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Settings open from the drawer header; showing message ids there changes the event's texts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        app = RuntimeEnvironment.getApplication();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.freshClicks();
        // Timed work (the header's tap counter) waits on a clock that stands still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // The message display setting outlasts the test, so it goes back to text here for the
        // tests that follow.
        LocalizedStrings.getInstance(app).setMessageDisplay("text");
        TestEvent.stop(server);
    }

    @Test
    public void settingsButtonOpensSettingsWhereMessageIdsCanBeShown() {
        SettingsActivity settings = openSettings();
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        // Row 1 is "message_display"; its dialog offers "text" and "ids".
        list.performItemClick(null, 1, 1);
        android.app.AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is "ids".
        shadowOf(choices).clickOnItem(1);
        // The list posts its own dismiss to the dialog's window, which Robolectric never runs.
        choices.dismiss();
        TestEvent.idle();

        // With ids shown, each text starts with its message id in brackets.
        assertEquals("[6426] Please log in to continue", LocalizedStrings.getInstance(app).getString(6426));
    }

    @Test
    public void analyticsValuesShareTheIdsTheTrackerStored() {
        // The ids as the analytics tracker keeps them: the user for the app, a fresh session for the event.
        PreferenceStore.getInstance(app).putString2("chirpe", "a2z_analytics_user_id", "911922").commit();
        // The fresh timestamp keeps the stored session id current, so it is shared as stored.
        PreferenceStore.getInstance(app).putString2(TestEvent.SAMPLE_EVENT, "a2z_analytics_session_id", "911923")
                .putLong("session_id_timestamp", System.currentTimeMillis()).commit();
        // The shared text puts each id on its own line, with a blank line between them.
        assertEquals("UserID : 911922 \n\nSessionID : 911923", sharedAnalyticsValues());

        // With the analytics host down the tracker stores the empty ids of its fallback.
        server.stop();
        PreferenceStore.getInstance(app).putString2("chirpe", "a2z_analytics_user_id", "").commit();
        PreferenceStore.getInstance(app).putString2(TestEvent.SAMPLE_EVENT, "a2z_analytics_session_id", "").commit();
        // Empty ids are shared as "unknown".
        assertEquals("UserID : unknown \n\nSessionID : unknown", sharedAnalyticsValues());
    }

    /** The text the "analytics_values" row (row 2) shares, from freshly opened settings. */
    private String sharedAnalyticsValues() {
        // Settings are opened fresh for each call, and getNextStartedActivity takes the share
        // intent off the queue.
        SettingsActivity settings = openSettings();
        ((ListView) settings.findViewById(android.R.id.list)).performItemClick(null, 2, 2);

        // Row 2 shares by starting an ACTION_SEND intent, and its text is read back from that
        // intent.
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The settings, opened with the home's settings button. */
    private SettingsActivity openSettings() {
        Intent open = new Intent(app, EventInfoActivity.class)
                .putExtra("navigation", IntentFactory.getInstance().getNavigation());
        EventInfoActivity home = Robolectric.buildActivity(EventInfoActivity.class, open).setup().get();
        // The settings button only starts SettingsActivity, so the started intent is replayed to
        // build it.
        home.findViewById(R.id.settings_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // Idle lets the settings list fill before the caller taps its rows.
        TestEvent.idle();
        return settings;
    }
}
