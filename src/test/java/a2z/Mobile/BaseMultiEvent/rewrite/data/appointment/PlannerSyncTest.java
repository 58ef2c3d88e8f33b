package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import android.content.SharedPreferences;
import android.database.Cursor;
import com.squareup.sqlbrite.BriteDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;

/** The planner's sync with the server: contact, expo plan, itinerary and appointments. */
@RunWith(RobolectricTestRunner.class)
public class PlannerSyncTest {
    private StandInServer server;
    private BriteDatabase db;
    /**
     * The event's own SharedPreferences, which are passed in both preference slots of every sync
     * call.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        TestEvent.freshEventState();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.starSampleFavourites();
        TestEvent.signIn("9001");
        db = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).openEncryptedEvent(TestEvent.SAMPLE_EVENT);
        prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getPrefs(TestEvent.SAMPLE_EVENT);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * Collects the first column of every row in query order. An empty result gives an empty list,
     * which the tests compare with Arrays.asList().
     */
    private List<Integer> ids(String sql) {
        List<Integer> ids = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    @Test
    public void contactSyncBringsTheServersPlannerInAtMostOnceInTenSeconds() {
        // The first call pulls in the server's planner: booth 201 starred, sessions 5001, 5002 and
        // 5004 on the device, 5002 registered, and the server's coffee appointment as ID 1.
        AccountRepository.getInstance().syncContactsIfStale(db, prefs, prefs);

        assertEquals(Arrays.asList(201), ids("SELECT BoothID FROM Booth WHERE IsFavorite = 1"));
        assertEquals(Arrays.asList(5001, 5002, 5004), ids("SELECT SessionID FROM Session WHERE IsFavoriteonDevice = 1 ORDER BY SessionID"));
        assertEquals(Arrays.asList(5002), ids("SELECT SessionID FROM Session WHERE IsRegistered = 1"));
        assertEquals(Arrays.asList(1), ids("SELECT ID FROM Appointment WHERE Title = 'Coffee with Anchor Robotics'"));

        // Registration is cleared locally and contact sync is run again at once. It stays cleared
        // because the repeat falls within ten seconds of the last sync and does not reach the
        // server.
        db.execute("UPDATE Session SET IsRegistered = 0");
        AccountRepository.getInstance().syncContactsIfStale(db, prefs, prefs);
        assertEquals(Arrays.asList(), ids("SELECT SessionID FROM Session WHERE IsRegistered = 1"));
    }

    @Test
    public void expoPlanSyncSendsTheStarsChangedOnTheDeviceAndTakesTheServersPlan() {
        // Booth 201 is unstarred on the device only, and booth 202 is starred on the device only.
        db.execute("UPDATE Booth SET IsFavorite = 1, IsFavoriteonDevice = 0 WHERE BoothID = 201");
        db.execute("UPDATE Booth SET IsFavoriteonDevice = 1 WHERE BoothID = 202");

        SyncManager.get().fetchCount(db, prefs, prefs).toBlocking().first();

        // After syncing, only 202 is starred in both columns, so the device's changes reached the
        // server and the server's plan came back.
        assertEquals(Arrays.asList(202), ids("SELECT BoothID FROM Booth WHERE IsFavorite = 1"));
        assertEquals(Arrays.asList(202), ids("SELECT BoothID FROM Booth WHERE IsFavoriteonDevice = 1"));
    }

    @Test
    public void itinerarySyncSendsTheStarsChangedOnTheDeviceAndTakesTheServersList() {
        // Session 5001 is unstarred on the device only, and session 5003 is starred on the device
        // only.
        db.execute("UPDATE Session SET IsFavorite = 1, IsFavoriteonDevice = 0 WHERE SessionID = 5001");
        db.execute("UPDATE Session SET IsFavoriteonDevice = 1 WHERE SessionID = 5003");

        SyncManager.get().fetchSummary(db, prefs, prefs).toBlocking().first();

        // The server's itinerary has dropped 5001 and gained 5003, while on the device 5002 also
        // stays starred alongside 5003 and 5004.
        assertEquals(Arrays.asList(5003, 5004), TestEvent.serverItinerary("9001"));
        assertEquals(Arrays.asList(5002, 5003, 5004), ids("SELECT SessionID FROM Session WHERE IsFavoriteonDevice = 1 ORDER BY SessionID"));
    }

    @Test
    public void appointmentSyncSendsTheEntryMadeOfflineAndTakesTheServersOnes() {
        Appointment lunch = Appointment.builder().setFirstFlag(false).setSecondNumber(-1).setFirstText("Lunch")
                .setSecondText("2027/03/09 12:00:00 PM").setThirdText("2027/03/09 1:00:00 PM").setFourthNumber(1)
                .setTenthText("MyAppointment").setEventId(1042).build();
        // Saved before any sync, so only the device has this entry.
        AppointmentRepository.getInstance().saveAppointment(db, lunch, false, false);

        AppointmentRepository.getInstance().syncAppointments(db, prefs, prefs);

        List<Integer> lunchIds = ids("SELECT ID FROM Appointment WHERE Title = 'Lunch'");
        // Exactly one Lunch row after sync, so sending it did not duplicate it. Its ID is above 1,
        // the ID kept by the server's own coffee appointment.
        assertEquals(1, lunchIds.size());
        assertTrue(lunchIds.get(0) > 1);
        assertEquals(Arrays.asList(1), ids("SELECT ID FROM Appointment WHERE Title = 'Coffee with Anchor Robotics'"));
    }

    @Test
    public void anUnreachableServerLeavesThePlannerAsItIs() {
        server.stop();
        server = null;

        // With no server, syncContacts still emits, so blocking on first does not fail.
        AccountRepository.getInstance().syncContacts(db, prefs, prefs).toBlocking().first();

        // Only the favourites from setUp remain (booth 201, session 5004), and the server's
        // appointment never arrived.
        assertEquals(Arrays.asList(201), ids("SELECT BoothID FROM Booth WHERE IsFavoriteonDevice = 1"));
        assertEquals(Arrays.asList(5004), ids("SELECT SessionID FROM Session WHERE IsFavoriteonDevice = 1"));
        assertEquals(Arrays.asList(), ids("SELECT ID FROM Appointment WHERE Title = 'Coffee with Anchor Robotics'"));
    }
}
