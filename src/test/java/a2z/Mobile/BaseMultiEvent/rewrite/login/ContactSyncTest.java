/*
 * Checks that a signed-in contact's planner favourites reach the event database on two paths:
 * reopening the event after its stored last sync has been reset, and launching the splash screen
 * for the event. Each test starts the test server, puts RxJava computation work on a TestScheduler
 * that never advances, and resets event state and broadcasts. The results are then read from
 * IsFavorite columns in the encrypted event database through favourite().
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The logged-in contact's planner comes down when the event's database is applied and at the splash. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        // Timers (the drawer header's tap counter, the splash) wait instead of running in place.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        TestEvent.freshEventState();
        TestEvent.freshBroadcasts();
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * Runs a query that yields one value against the sample event's encrypted database and returns
     * the first column of the first row. Try-with-resources closes the cursor. A query that
     * matches no row is not handled here.
     */
    private int favourite(String sql) throws Exception {
        try (Cursor cursor = EventDatabaseManager.getInstance(app).openEncryptedEvent(TestEvent.SAMPLE_EVENT).query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void anUpdatedDatabaseSyncsTheContact() throws Exception {
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.signIn("9001");
        // The server's database is newer than the one on the device.
        PreferenceStore.getInstance(app).putLong2(TestEvent.SAMPLE_EVENT, "lastSync", 0L).commit();
        // This second open is the step under test. The first open and signIn only set up the
        // contact, and this open runs with lastSync at 0.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);

        // Session 5001 and booth 201 are the planner entries expected for contact 9001.
        assertEquals(1, favourite("SELECT IsFavorite FROM Session WHERE SessionID = 5001"));
        assertEquals(1, favourite("SELECT IsFavorite FROM Booth WHERE BoothID = 201"));
    }

    @Test
    public void theSplashSyncsTheContact() throws Exception {
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.signIn("9001");

        // The splash takes its event from the "chirpe_event_id" extra. setup() drives it through
        // create, start and resume, and idle() lets its posted work finish before the query runs.
        Intent splash = new Intent(app, SplashActivity2.class).putExtra("chirpe_event_id", TestEvent.SAMPLE_EVENT);
        Robolectric.buildActivity(SplashActivity2.class, splash).setup();
        TestEvent.idle();

        assertEquals(1, favourite("SELECT IsFavorite FROM Session WHERE SessionID = 5001"));
    }
}
