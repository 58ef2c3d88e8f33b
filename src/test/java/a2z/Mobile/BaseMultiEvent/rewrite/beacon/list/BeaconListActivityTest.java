/*
 * Tests the beacon message history screen, which lists the messages logged for the event. Each
 * test opens the sample event, builds the list from the drawer's Beacons intent and lays out the
 * RecyclerView so its rows can be read and clicked. A shared TestScheduler stands in for the
 * computation clock, so the search's pause runs only when the test moves the clock. The tests
 * check the order of the list, that a row opens its detail, and the search filter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.Event4261.R;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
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

/** The beacon message history: the logged messages, newest first, searched, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class BeaconListActivityTest {
    private StandInServer server;
    /**
     * Shared with setUp's hook so the test can move time forward for the search's pause.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        // Timers (the drawer header's tap counter, the search's pause) run when the test moves the clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        TestEvent.freshEventState();
        TestEvent.freshBroadcasts();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * RecyclerView creates its row views only during layout, so measuring and laying out at 480 by
     * 800 gives getChildAt views to return.
     */
    private static RecyclerView list(BeaconListActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Reads a laid-out child, which matches the adapter position while the list is not scrolled.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.message_title)).getText().toString();
    }

    @Test
    public void historyListsTheLoggedMessageAndOpensIt() {
        BeaconListActivity activity = Robolectric.buildActivity(BeaconListActivity.class, TestEvent.drawerIntent("Beacons"))
                .setup().get();
        TestEvent.idle();
        RecyclerView list = list(activity);

        // The sample event has one logged message.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Welcome to the hall", title(list, 0));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeaconDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void theNewestComesFirstAndSearchKeepsTheMatchingMessages() throws Exception {
        // Message 2 came a minute after the sample's message 1 (sent at 1804932000).
        ContentValues log = new ContentValues();
        log.put("MessageID", 2);
        // SentAt 1804932060 is 60 s after the sample's 1804932000, so Keynote soon is newest and
        // comes first.
        log.put("SentAt", "1804932060");
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).insert("BeaconMessageLog", log);
        BeaconListActivity activity = Robolectric.buildActivity(BeaconListActivity.class, TestEvent.drawerIntent("Beacons"))
                .setup().get();
        TestEvent.idle();
        assertEquals("Keynote soon", title(list(activity), 0));

        SearchView search = (SearchView) activity.getToolbar().getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("hall", false);
        // Moving the clock 100 ms runs the search after its pause; idle then lets the filtered
        // rows arrive.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        TestEvent.idle();

        // The list is laid out again so its children show the filtered rows.
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only "Welcome to the hall" contains "hall", so one message is left.
        assertEquals("Welcome to the hall", title(list, 0));
    }
}
