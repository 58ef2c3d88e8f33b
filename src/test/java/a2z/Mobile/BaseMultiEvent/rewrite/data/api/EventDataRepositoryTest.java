package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;
import com.squareup.sqlbrite.BriteDatabase;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

/** The event database: the update check, the download and swap, and loading it into the stores. */
@RunWith(RobolectricTestRunner.class)
public class EventDataRepositoryTest {
    /**
     * Every test works on this one sample event, and its name also keys the preferences and the
     * database file names.
     */
    private static final String EVENT = TestEvent.SAMPLE_EVENT;
    /** A last sync well before the server's database file was made. */
    private static final long OLD_SYNC = 1000L;

    /**
     * Holds the replacement server data for the bad-download test, and JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Application app;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        TestEvent.freshEventState();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getInstance(app);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * The repository is looked up from the application each time rather than kept in a field.
     */
    private static EventDataRepository repository() {
        return EventDataRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call asks the manager for the encrypted event database, so every statement in a test,
     * before or after a sync, gets it from the same place.
     */
    private static BriteDatabase db() throws Exception {
        return EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).openEncryptedEvent(EVENT);
    }

    /**
     * Returns the integer in the first column of the first row. With no rows, moveToFirst fails
     * and getInt would throw, so this is only for queries that always yield a row, such as
     * COUNT(*).
     */
    private static int count(String sql) throws Exception {
        try (Cursor cursor = db().query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** What a sync emits: the session id, or null when it stopped without one. */
    private static String sync() {
        // firstOrDefault(null) turns a sync that completes without emitting into null, and the
        // tests read that null as "no update".
        return repository().sync(EVENT, false).toBlocking().firstOrDefault(null);
    }

    @Test
    public void aNewSessionIsOpenedForTheSignedInContact() {
        TestEvent.openEvent(EVENT);
        TestEvent.signIn("9001");
        // A blank session id, committed before loading, makes loadDatabase open a new server
        // session instead of reusing a stored one.
        prefs.putString2(EVENT, "session_id", "").commit();

        assertEquals("Android_Contact_9001", server.data().sessionUser(repository().loadDatabase(EVENT).toBlocking().first()));
    }

    @Test
    public void anUpdateIsFetchedOnlyWhenTheServersDatabaseIsNewerThanTheLastSync() {
        TestEvent.openEvent(EVENT);
        // Right after openEvent the stored lastSync is not older than the server's file, so sync
        // emits nothing and leaves lastSync as it was.
        long synced = prefs.getLong2(EVENT, "lastSync");
        assertNull(sync());
        assertEquals(synced, prefs.getLong2(EVENT, "lastSync"));

        // OLD_SYNC is 1000, older than the server's file time, so this sync downloads and then
        // moves lastSync above 1000.
        prefs.putLong2(EVENT, "lastSync", OLD_SYNC).commit();
        assertNotNull(sync());
        assertTrue(prefs.getLong2(EVENT, "lastSync") > OLD_SYNC);
    }

    @Test
    public void theUpdateReplacesTheDatabaseAndKeepsTheDevicesFlagsNotesAndEntries() throws Exception {
        TestEvent.openEvent(EVENT);
        // Navigation is counted before it is emptied. The update must bring the server's rows back
        // to this count, while the session, booth, beacon-log and appointment rows written next
        // must be carried across the swap.
        int navigations = count("SELECT COUNT(*) FROM Navigation");
        db().execute("DELETE FROM Navigation");
        db().execute("UPDATE Session SET IsFavoriteonDevice = 1, SavedNote = 'Front row' WHERE SessionID = 5003");
        db().execute("UPDATE Booth SET IsFavorite = 1, IsFavoriteonDevice = 1 WHERE BoothID = 202");
        db().execute("INSERT INTO BeaconMessageLog (MessageID, SentAt) VALUES (2, '1804935600')");
        // An appointment made on the device. Counting every appointment after saving it lets the
        // test check that the swap neither drops nor duplicates entries.
        Appointment lunch = Appointment.builder().setFirstFlag(false).setSecondNumber(-1).setFirstText("Lunch")
                .setSecondText("2027/03/09 12:00:00 PM").setThirdText("2027/03/09 1:00:00 PM").setFourthNumber(1)
                .setTenthText("MyAppointment").setEventId(1042).build();
        AppointmentRepository.getInstance().saveAppointment(db(), lunch, false, false);
        int entries = count("SELECT COUNT(*) FROM Appointment");

        prefs.putLong2(EVENT, "lastSync", OLD_SYNC).commit();
        assertNotNull(sync());

        assertEquals(navigations, count("SELECT COUNT(*) FROM Navigation"));
        assertEquals(1, count("SELECT COUNT(*) FROM Session WHERE SessionID = 5003 AND IsFavoriteonDevice = 1 AND SavedNote = 'Front row'"));
        assertEquals(1, count("SELECT COUNT(*) FROM Booth WHERE BoothID = 202 AND IsFavorite = 1 AND IsFavoriteonDevice = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM BeaconMessageLog WHERE MessageID = 2"));
        assertEquals(1, count("SELECT COUNT(*) FROM Appointment WHERE Title = 'Lunch'"));
        assertEquals(entries, count("SELECT COUNT(*) FROM Appointment"));
        // The temporary <event>_new.sqlite download must not be left behind once the swap is done.
        assertFalse(app.getDatabasePath(EVENT + "_new.sqlite").exists());
    }

    @Test
    public void aDownloadThatIsNoDatabaseLeavesTheOldOneInPlace() throws Exception {
        TestEvent.openEvent(EVENT);
        db().execute("UPDATE Session SET IsFavoriteonDevice = 1 WHERE SessionID = 5003");
        // A server data folder that keeps the real events list but serves plain text as this
        // event's database file, and the server is restarted on it.
        File data = folder.newFolder();
        Files.copy(new File("stubs/server/data/events.json").toPath(), new File(data, "events.json").toPath());
        Files.write(new File(data, EVENT + ".sqlite").toPath(), "not a database".getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = TestEvent.startServer(data);
        prefs.putLong2(EVENT, "lastSync", OLD_SYNC).commit();

        // The download is not a database, so sync emits nothing and the old database with its
        // starred session stays open.
        assertNull(sync());

        assertEquals(1, count("SELECT COUNT(*) FROM Session WHERE SessionID = 5003 AND IsFavoriteonDevice = 1"));
        assertFalse(app.getDatabasePath(EVENT + "_new.sqlite").exists());
        // lastSync is reset to 0 rather than kept, so the next sync sees the server's file as
        // newer again.
        assertEquals(0, prefs.getLong2(EVENT, "lastSync"));
    }

    @Test
    public void anUnreachableServerGivesNoUpdate() throws Exception {
        TestEvent.openEvent(EVENT);
        db().execute("UPDATE Session SET IsFavoriteonDevice = 1 WHERE SessionID = 5003");
        prefs.putLong2(EVENT, "lastSync", OLD_SYNC).commit();
        server.stop();
        // null leaves tearDown nothing to stop, because the server is already down.
        server = null;

        assertNull(sync());

        assertEquals(1, count("SELECT COUNT(*) FROM Session WHERE SessionID = 5003 AND IsFavoriteonDevice = 1"));
        // With no server, lastSync keeps OLD_SYNC, unlike the bad download above, which zeroes it.
        assertEquals(OLD_SYNC, prefs.getLong2(EVENT, "lastSync"));
    }

    @Test
    public void aForcedSyncWithoutTheServerOpensTheBundledDatabase() {
        server.stop();
        server = null;

        // A forced sync with no server still emits an empty session id and loads the database
        // bundled with the app, which is recognised by its DBGUID setting.
        assertEquals("", repository().sync(EVENT, true).toBlocking().first());

        assertEquals("6F9619FF-8B86-D011-B42D-00C04FC96426", AppSettingsManager.getInstance().getSetting("DBGUID"));
    }

    @Test
    public void loadingTheDatabaseFillsTheSettingsNavigationPagesStringsAndBeacons() throws Exception {
        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before loading so it catches the beacon list broadcast that
        // loadDatabase sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("beacon_list_action"));

        String session = repository().loadDatabase(EVENT).toBlocking().first();
        // LocalBroadcastManager delivers through the main looper, so the broadcast arrives only
        // after idling.
        TestEvent.idle();

        assertFalse(session.isEmpty());
        assertEquals("6F9619FF-8B86-D011-B42D-00C04FC96426", AppSettingsManager.getInstance().getSetting("DBGUID"));
        // Only navigation rows with IsVisible = 1 reach the intent factory.
        assertEquals(count("SELECT COUNT(*) FROM Navigation WHERE IsVisible = 1"), IntentFactory.getInstance().getNavigations().size());
        assertEquals("splash_4261", PageStore.getInstance().getValue("Splash"));
        assertEquals("Log in", LocalizedStrings.getInstance(app).getString(6246));
        // Exactly one beacon broadcast is sent, tagged with the event in chirpeevent and carrying
        // as many beacons as the Beacon table holds.
        assertEquals(1, broadcasts.size());
        assertEquals(EVENT, broadcasts.get(0).getStringExtra("chirpeevent"));
        assertEquals(count("SELECT COUNT(*) FROM Beacon"), broadcasts.get(0).getParcelableArrayListExtra("arg_beacon_list").size());
    }
}
