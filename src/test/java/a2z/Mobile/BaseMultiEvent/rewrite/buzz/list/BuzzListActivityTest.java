package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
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

/** The buzz list: the server's messages for the event, and the count kept for the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class BuzzListActivityTest {
    /**
     * Started anew in each setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        // Timers (the drawer header's tap counter, the splash) wait instead of running in place.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        TestEvent.freshEventState();
        TestEvent.freshBroadcasts();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * Builds the activity through its full lifecycle and idles so queued work has run. It then
     * measures and lays out the list at 480 by 800, because a RecyclerView creates no child views
     * until it is laid out, and the test reads getChildAt(0).
     */
    private static RecyclerView showList() {
        BuzzListActivity activity = Robolectric.buildActivity(BuzzListActivity.class, TestEvent.drawerIntent("Buzz"))
                .setup().get();
        TestEvent.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listShowsTheServersBuzzAndCountsIt() {
        RecyclerView list = showList();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Welcome!", ((TextView) list.getChildAt(0).findViewById(R.id.message_title)).getText().toString());
        assertEquals(2, PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                .getInt2(TestEvent.SAMPLE_EVENT, "buzz_count_so_far"));
    }

    /**
     * The 60 second limit fails the test instead of letting it hang if showing the list never
     * returns.
     */
    @Test(timeout = 60000)
    public void fewerMessagesThanCountedBeforeAreShownOnce() {
        // A message was withdrawn on the server since the count was kept.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                .putInt2(TestEvent.SAMPLE_EVENT, "buzz_count_so_far", 3).commit();

        RecyclerView list = showList();

        // The stored 3 is more than the server's 2, yet exactly two rows appear.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
