/*
 * Drives the schedule screen under Robolectric against a StandInServer. Each test builds
 * SessionListActivity from an intent made by TestEvent, calls TestEvent.idle, and forces a fixed
 * layout so the RecyclerView creates row views before row counts and titles are checked. The first
 * test also clicks a row's expander and two stars, then reads contact 9001's itinerary back from
 * the server. The second opens the list from a track link. setUp resets TestEvent's event and
 * click state, starts the server, opens the sample event and routes RxJava's computation scheduler
 * to the test clock; tearDown stops the server.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The schedule: day tabs, a parent session that expands to its children, and the star. */
@RunWith(RobolectricTestRunner.class)
public class SessionListActivityTest {
    private StandInServer server;
    /** The computation clock: the drawer's tap counter (and any debounce) run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Every computation-scheduler lookup now returns this one TestScheduler, whose time moves
        // only when something advances it; this file never advances it itself.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void scheduleShowsDaysAParentExpandsAndAStarReachesTheItinerary() {
        // The stars clicked below are checked against this same contact's itinerary, so the
        // sign-in has to come before the activity is built.
        TestEvent.signIn("9001");
        SessionListActivity activity = Robolectric.buildActivity(SessionListActivity.class,
                TestEvent.drawerIntent("Schedule")).setup().get();
        // Runs pending work so the adapter holds the loaded sessions before the list is measured.
        TestEvent.idle();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // A RecyclerView has child views only after measure and layout; without this call,
        // getChildAt would return null.
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.generic_list));
        // Two top-level rows before expansion; the workshop is the second, at index 1.
        assertEquals(2, list.getAdapter().getItemCount());
        View workshop = list.getChildAt(1);
        assertEquals("Automation Workshop", text(workshop, R.id.session_title));

        // After this click the count goes from 2 to 4, and the first child row is expected at
        // index 2, right after the workshop.
        workshop.findViewById(R.id.expander_layout).performClick();
        TestEvent.idle();
        // Lays the list out again so the inserted rows get views; getChildAt(2) depends on it.
        layout(list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Robot Cranes Up Close", text(list.getChildAt(2), R.id.session_title));

        // The workshop row's own star; id 5002 is expected in the itinerary afterwards.
        list.getChildAt(1).findViewById(R.id.session_star).performClick();
        TestEvent.idle();
        assertTrue(TestEvent.serverItinerary("9001").contains(5002));
        // A child's star takes its own path to the server.
        layout(list).getChildAt(2).findViewById(R.id.session_star).performClick();
        TestEvent.idle();
        // After the first child row's star, id 5003 is expected as well.
        assertTrue(TestEvent.serverItinerary("9001").contains(5003));
    }

    @Test
    public void trackLinkShowsThatTracksSessionsWithoutDayTabs() {
        // The link carries trackid=2, and exactly one session is expected for it.
        SessionListActivity activity = Robolectric.buildActivity(SessionListActivity.class,
                TestEvent.linkIntent("chirpe://content/track?trackid=2")).setup().get();
        TestEvent.idle();

        // GONE, not INVISIBLE: the tab strip takes no space when the list is opened from a track
        // link.
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.generic_list));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Tidal Power Panel", text(list.getChildAt(0), R.id.session_title));
    }

    /**
     * Measures with EXACTLY specs of 480 by 1600 pixels and lays the list out at that size, so
     * rows that fit get views. It returns the same list so calls can be chained.
     */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Text of the TextView with the given id inside a row; a missing id gives a
     * NullPointerException, and any other view type gives a ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
