package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.Event4261.R;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Tracked events are stored, sent to the analytics service, and resent when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    /**
     * Each test has its own server, whose data() holds the events it received.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test is a new process: the tracker is made anew on this test's application.
        Field instance = AnalyticsTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance drops the tracker built on an earlier test's application;
        // this must happen before anything in this test calls getInstance.
        instance.set(null, null);
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        // The sync runs with startServer's in-place schedulers, before the computation clock is
        // frozen below.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // stop also resets the RxJavaHooks, undoing the TestScheduler.
        TestEvent.stop(server);
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, and returns the first recorded event whose
     * activityName equals the action.
     */
    private Map<String, String> awaitTracked(String action) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<Map<String, String>> events = server.data().trackedEvents();
            for (Map<String, String> event : events) {
                if (action.equals(event.get("activityName"))) {
                    return event;
                }
            }
            Thread.sleep(50);
        }
        // On timeout the message lists everything the server received, to show what was tracked
        // instead.
        throw new AssertionError("not tracked: " + action + " in " + server.data().trackedEvents());
    }

    @Test
    public void adClickReachesTheAnalyticsService() throws Exception {
        EventInfoActivity activity = Robolectric.buildActivity(EventInfoActivity.class, TestEvent.drawerIntent("EventInfo")).setup().get();
        AdView banner = (AdView) activity.findViewById(R.id.parent_ad);

        // Position 0 is the booth 201 ad, so the click is recorded with 201 as its value.
        banner.getAdapter().getView(0, null, banner).performClick();

        Map<String, String> event = awaitTracked("SponsorClickThru");
        assertEquals("BannerAd", event.get("currentPage"));
        assertEquals("201", event.get("activityValue"));
        // 1042 is the server's id for event 4261, the same id the push registration carries in the
        // 365 test, not the 4261 the app opens with.
        assertEquals("1042", event.get("eventId"));
        assertTrue(!event.get("userTrackerId").isEmpty() && !event.get("sessionTrackerId").isEmpty());
    }

    @Test
    public void eventTrackedOfflineIsSentWhenTheNetworkReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // The connected network info is kept so it can be put back once the offline event has been
        // tracked.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A normal permission, granted on install.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The tracker is built after the permission grant and before the network goes down, so it
        // is created on an application that holds ACCESS_NETWORK_STATE.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(app);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        tracker.trackEvent(AnalyticsEventBuilder.builder().action("OfflineTap").category("Test").build());
        // A fixed 300 ms gives any send time to happen; the loop then confirms that none reached
        // the server.
        Thread.sleep(300);
        for (Map<String, String> event : server.data().trackedEvents()) {
            assertTrue(!"OfflineTap".equals(event.get("activityName")));
        }

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network alone is not enough: the CONNECTIVITY_ACTION broadcast is what
        // prompts the stored event to be sent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to its receivers on the main looper.
        TestEvent.idle();

        Map<String, String> event = awaitTracked("OfflineTap");
        assertTrue(!event.get("sessionTrackerId").isEmpty());
    }

    @Test
    public void googleAnalyticsGetsTheEventStartAndThePageHits() {
        // The log is cleared so that only hits from this launch and page are read.
        ShadowLog.clear();
        // An event's launch sets the tracker of the event's GoogleAnalyticsID.
        NavigationRouter.launchEvent(RuntimeEnvironment.getApplication(), TestEvent.SAMPLE_EVENT);

        // Opening the Content drawer row logs a TRACKPAGE hit carrying the page's URL.
        Robolectric.buildActivity(ContentPageActivity.class, TestEvent.drawerIntent("Content")).setup();

        String hits = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            hits += item.msg + "\n";
        }
        // The joined hits serve as the failure message, so a miss shows every logged hit.
        assertTrue(hits, hits.contains("tid=UA-4261-1") && hits.contains("ea=appstart"));
        assertTrue(hits, hits.contains("ea=TRACKPAGE") && hits.contains("Value = https://www.events.example/Show4261/hotels.html"));
    }
}
