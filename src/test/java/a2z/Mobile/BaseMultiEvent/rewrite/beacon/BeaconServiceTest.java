/*
 * Tests the beacon service from launch to alert. An app-launch broadcast starts the service,
 * opening the event stores its beacon regions in the "chirpe_beacons" preferences, and entering a
 * region logs the region's message in BeaconMessageLog and alerts either with a notification or in
 * the sheet of the screen in front. Each region test builds the service and then writes the
 * region-to-event mapping under the key UUID + "_" + major. Repeats are limited by the message's
 * frequency, and the log and notifications are read back to check that limit.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.list.BeaconListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.broadcast.AppLaunchBroadcaster;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;
import com.squareup.sqlbrite.BriteDatabase;
import java.util.List;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Beacon monitoring: started at app launch, regions from the event, a message logged and alerted. */
@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {
    /**
     * Shared by region() and by the preference keys, which have the form UUID + "_" + major.
     */
    private static final String UUID = "B9407F30-F5F8-466E-AFF9-25556B57FE6D";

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

    private static Region region(int major) {
        // A null minor identifier matches any minor, so the region covers every beacon with this
        // UUID and major.
        return new Region("test", Identifier.parse(UUID), Identifier.fromInt(major), null);
    }

    /**
     * Counts the log rows for one message in the event's encrypted database; COUNT(*) always
     * returns one row, so moveToFirst succeeds.
     */
    private int logRows(int messageId) throws Exception {
        try (Cursor cursor = EventDatabaseManager.getInstance(app).openEncryptedEvent(TestEvent.SAMPLE_EVENT)
                .query("SELECT COUNT(*) FROM BeaconMessageLog WHERE MessageID = ?", String.valueOf(messageId))) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void appLaunchStartsTheServiceWhichTakesTheEventsRegionsAndStopsWithoutBluetooth() {
        // Clearing earlier starts makes getNextStartedService return the service started by this
        // broadcast.
        shadowOf(app).clearStartedServices();
        AppLaunchBroadcaster.sendAppLaunchBroadcast(app);
        TestEvent.idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BeaconService.class.getName(), start.getComponent().getClassName());

        ServiceController<BeaconService> service = Robolectric.buildService(BeaconService.class, start).create();
        // Opening the event after the service is created stores the event's regions; region 4262
        // maps to the sample event.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        assertEquals(TestEvent.SAMPLE_EVENT, PreferenceStore.getInstance(app).getPrefs("chirpe_beacons")
                .getString(UUID + "_4262", null));

        // Robolectric has no Bluetooth LE radio: the service ends itself.
        service.startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void enteringARegionLogsItsMessageOnceAndNotifies() throws Exception {
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        BeaconService service = Robolectric.buildService(BeaconService.class).create().get();
        // The region-to-event mapping is written directly so the service can find the event for
        // major 4262.
        PreferenceStore.getInstance(app).getPrefs("chirpe_beacons").edit()
                .putString(UUID + "_4262", TestEvent.SAMPLE_EVENT).commit();

        service.didDetermineStateForRegion(MonitorNotifier.INSIDE, region(4262));
        TestEvent.idle();
        // Within the message's frequency (15 minutes) it is not sent again.
        service.didDetermineStateForRegion(MonitorNotifier.INSIDE, region(4262));
        TestEvent.idle();

        // Two entries produce one log row for message 2 and one notification.
        assertEquals(1, logRows(2));
        List<Notification> notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, notes.size());
        // The notification's content intent opens the message's detail screen.
        Intent open = shadowOf(notes.get(0).contentIntent).getSavedIntent();
        assertEquals(BeaconDetailActivity.class.getName(), open.getComponent().getClassName());
        BeaconDetailActivity detail = Robolectric.buildActivity(BeaconDetailActivity.class, open).setup().get();
        assertEquals("Keynote soon", ((TextView) detail.findViewById(R.id.message_title)).getText().toString());
    }

    @Test
    public void aRepeatWaitsForTheFrequencyAfterTheLastSend() throws Exception {
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        BriteDatabase db = EventDatabaseManager.getInstance(app).openEncryptedEvent(TestEvent.SAMPLE_EVENT);
        // Message 2 (every 15 minutes) may go three times; it went 20 minutes and 1 minute ago.
        ContentValues maxSends = new ContentValues();
        // With MaxSends at 3 and two earlier sends, the send limit is not yet reached, so only the
        // frequency can hold the message back.
        maxSends.put("MaxSends", 3);
        db.update("BeaconMessage", maxSends, "_id = ?", "2");
        // SentAt is stored in seconds since the epoch, as a string.
        long now = System.currentTimeMillis() / 1000L;
        // The sends went 1200 s and 60 s ago; the last was 60 s ago, under the 900 s of a
        // 15-minute frequency, so entering sends nothing.
        for (long ago : new long[]{1200, 60}) {
            ContentValues log = new ContentValues();
            log.put("MessageID", 2);
            log.put("SentAt", String.valueOf(now - ago));
            db.insert("BeaconMessageLog", log);
        }
        BeaconService service = Robolectric.buildService(BeaconService.class).create().get();
        PreferenceStore.getInstance(app).getPrefs("chirpe_beacons").edit()
                .putString(UUID + "_4262", TestEvent.SAMPLE_EVENT).commit();

        service.didDetermineStateForRegion(MonitorNotifier.INSIDE, region(4262));
        TestEvent.idle();

        // The log still holds only the two inserted rows, and no notification was posted.
        assertEquals(2, logRows(2));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    @Test
    public void enteringARegionWhileTheEventIsShownAlertsInTheSheet() throws Exception {
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // With an event screen in front, the alert is shown as a sheet on that screen instead of a
        // notification.
        BeaconListActivity screen = Robolectric.buildActivity(BeaconListActivity.class, TestEvent.drawerIntent("Beacons"))
                .setup().get();
        BeaconService service = Robolectric.buildService(BeaconService.class).create().get();
        PreferenceStore.getInstance(app).getPrefs("chirpe_beacons").edit()
                .putString(UUID + "_4262", TestEvent.SAMPLE_EVENT).commit();

        service.didDetermineStateForRegion(MonitorNotifier.INSIDE, region(4262));
        TestEvent.idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Keynote soon", ((TextView) sheet.findViewById(R.id.beacon_text)).getText().toString());
        // The sheet's action button opens the message's detail from the screen in front.
        sheet.findViewById(R.id.beacon_action).performClick();
        assertEquals(BeaconDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
