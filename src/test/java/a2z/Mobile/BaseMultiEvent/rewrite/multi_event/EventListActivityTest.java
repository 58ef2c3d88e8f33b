/*
 * Drives EventListActivity under Robolectric against a server started before each test and stopped
 * after it, checking the tab lists, a favourite, and the two ways an event is opened. Each test
 * builds the activity, runs queued work with TestEvent.idle, then measures and lays out the
 * RecyclerView so its rows exist as children before they are read. An opened event is checked
 * through the next started intent, which must name SplashActivity2 and carry the event id in the
 * "chirpe_event_id" extra. The tab tests share showTab, emptyText and layOut; showTab must run
 * before the empty text is read, because it advances the main looper past the delay that sets that
 * text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.BuzzFirebaseInstanceIDService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdInitProvider;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import stubs.server.StandInServer;

/** The start chain: the server's events by tab, a favourite, and an event opened from a tap or a link. */
@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {
    /**
     * Replaced in setUp for every test and stopped in tearDown; the link test swaps it partway
     * through, so tearDown stops whichever instance is current at the end.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void listShowsTheServersEvents() {
        // setup() runs create, start and resume, so the screen's first load is already requested;
        // idle then lets it finish before the list is read.
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        TestEvent.idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.eventList);
        // A RecyclerView creates no child views until it is laid out; measuring with zero specs
        // and laying out at 480x800 gives it room for the rows read below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The server's list yields two events, and child 0 is the first of them in adapter order.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.event_name);
        assertEquals("Harbor Expo 2027", name.getText().toString());
    }

    @Test
    public void launchLinkDownloadsTheEventAndOpensItsSplash() throws Exception {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInstanceIdInitProvider.class);
        ShadowLog.clear();
        // The link carries eventid=4261 and launch=1, and the asserts expect the splash for 4261
        // with no tap, so the link alone opens the event.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chirpe://events?eventid=4261&launch=1"));
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class, link).setup().get();
        TestEvent.idle();

        // getNextStartedActivity removes and returns the latest recorded start, or null if there
        // is none, which assertNotNull then reports.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("4261", next.getStringExtra("chirpe_event_id"));
        // The launch stores the event's ids and sets its tracker, so a token refresh reaches the server.
        assertEquals(Collections.singletonList("UA-4261-1"), TestEvent.appStartTrackers());
        // The pushed token is read below from the data of the instance started here, so only a
        // send made after this restart can satisfy the asserts.
        TestEvent.stop(server);
        server = TestEvent.startServer();
        // Builds the instance-id service with the INSTANCE_ID_EVENT action and delivers one start
        // command with flags 0 and start id 1, which runs its token-refresh handling.
        Robolectric.buildService(BuzzFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // Looks up what reached the server for event 4261 under the current Firebase token; both
        // fields checked come from the ids the launch stored.
        JsonObject sent = server.data().pushToken("4261", FirebaseInstanceId.getInstance().getToken());
        assertEquals("6F9619FF-8B86-D011-B42D-00C04FC96426", sent.get("Dbguid").getAsString());
        assertEquals(1042, sent.get("ChirpeEventId").getAsInt());
    }

    @Test
    public void launchLinkReachingTheOpenListOpensTheEvent() {
        // The controller is kept so the same activity instance can be stopped and later handed a
        // new intent.
        ActivityController<EventListActivity> controller = Robolectric.buildActivity(EventListActivity.class).setup();
        TestEvent.idle();

        // The list is in the background when the link is opened from another app.
        controller.pause().stop();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chirpe://events?eventid=4261&launch=1"));
        // newIntent delivers the link to the existing instance, then restart, start and resume
        // bring it back to the foreground in the order the system uses after a stop.
        controller.newIntent(link).restart().start().resume();
        TestEvent.idle();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("4261", next.getStringExtra("chirpe_event_id"));
    }

    @Test
    public void favouriteShowsUnderItsTabAndEmptyTabsSayWhy() {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        TestEvent.idle();

        // Before anything is starred, the favourites tab shows its empty text.
        showTab(activity, R.id.tab_favorites);
        assertEquals(activity.getString(R.string.no_favorite_events), emptyText(activity));

        showTab(activity, R.id.tab_all);
        RecyclerView list = layOut(activity);
        // Stars child 0 of the all tab, the first event; idle lets that finish before the
        // favourites tab is loaded.
        list.getChildAt(0).findViewById(R.id.event_favorite).performClick();
        TestEvent.idle();
        showTab(activity, R.id.tab_favorites);
        list = layOut(activity);
        // Only the starred event appears under favourites.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Harbor Expo 2027", ((TextView) list.getChildAt(0).findViewById(R.id.event_name)).getText().toString());

        // Nothing has been downloaded in this test, so the downloaded tab shows its own empty
        // text.
        showTab(activity, R.id.tab_downloaded);
        assertEquals(activity.getString(R.string.no_downloaded_events), emptyText(activity));
    }

    @Test
    public void tappedEventIsDownloadedAndOpensItsSplash() throws Exception {
        // The sample event is open; the tap switches to the second one.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        TestEvent.idle();

        RecyclerView list = layOut(activity);
        // Child 1 is the second event; the asserts below expect its id, 5130, and its name.
        list.getChildAt(1).performClick();
        TestEvent.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("5130", next.getStringExtra("chirpe_event_id"));
        // The AppName setting now holds the tapped event's name, so the app's settings were
        // switched from the sample event to the downloaded one.
        assertEquals("Harbor Summit 2027", AppSettingsManager.getInstance().getSetting("AppName"));
        showTab(activity, R.id.tab_downloaded);
        list = layOut(activity);
        // Only the tapped event counts as downloaded, and its row shows the downloaded icon.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.downloaded_icon).getVisibility());
        // The opened event's PDFs are stored for offline use.
        assertTrue(TestEvent.storedPdf("5130", "summit-floorplan.pdf").length() > 0);
    }

    /**
     * Clicking the tab's view switches the page; idling the main looper for 50 ms covers the 25 ms
     * delay twice over.
     */
    private static void showTab(EventListActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        // The empty-tab message is set 25 ms after the tab's page arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String emptyText(EventListActivity activity) {
        return ((TextView) activity.findViewById(R.id.empty_state_text)).getText().toString();
    }

    /**
     * Must be called again after each tab switch, because rows are read as children and only a
     * fresh layout creates them for the new page.
     */
    private static RecyclerView layOut(EventListActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.eventList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
