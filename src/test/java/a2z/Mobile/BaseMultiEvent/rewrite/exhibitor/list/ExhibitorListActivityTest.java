package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.Event4261.R;
import android.content.ContentValues;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.squareup.sqlbrite.BriteDatabase;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The drawer's Exhibitors screen: its booths, search, and the star that syncs to the expo plan. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorListActivityTest {
    private StandInServer server;
    /** The computation clock: the drawer's tap counter and the search debounce run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Every request for the computation scheduler now gets clock, so debounce and timed work
        // only run when a test calls advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }


    /**
     * Throws an AssertionError rather than returning null, so a missing fragment fails the test
     * with a clear message.
     */
    public static ExhibitorListFragment listFragment(ExhibitorListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExhibitorListFragment) {
                return (ExhibitorListFragment) fragment;
            }
        }
        throw new AssertionError("no exhibitor list");
    }

    public static RecyclerView list(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.generic_list);
        // RecyclerView only creates child views during layout, so without an exact 480x800 measure
        // and layout getChildCount would stay zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Reads only rows currently laid out, not every adapter item, so the result depends on what
     * fits in 800 pixels.
     */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.exhibitor_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listShowsTheBoothsAndSearchNarrowsThem() {
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class, TestEvent.drawerIntent("Exhibitors"))
                .setup().get();
        TestEvent.idle();
        ExhibitorListFragment fragment = listFragment(activity);
        assertEquals(List.of("Anchor Robotics", "Beacon Lights", "Current Energy", "Dockside Software"),
                names(list(fragment)));

        // Passing false only changes the query text without submitting it; the filter runs once
        // the debounce on clock elapses after the 300 ms advance.
        fragment.searchView.setQuery("Software", false);
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
        TestEvent.idle();
        assertEquals(List.of("Dockside Software"), names(list(fragment)));
    }

    @Test
    public void starReachesTheExpoPlanAndSurvivesARestart() {
        TestEvent.signIn("9002");
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class, TestEvent.drawerIntent("Exhibitors"))
                .setup().get();
        TestEvent.idle();
        // Stars the second laid-out row; the server's plan for this user is then expected to hold
        // exactly the id 202.
        list(listFragment(activity)).getChildAt(1).findViewById(R.id.exhibitor_star).performClick();
        TestEvent.idle();

        assertEquals(List.of(202), TestEvent.serverExpoPlan("9002"));

        activity.finish();
        // A fresh activity after finish must read the star back, so the checked box shows it
        // outlived the first screen.
        ExhibitorListActivity again = Robolectric.buildActivity(ExhibitorListActivity.class, TestEvent.drawerIntent("Exhibitors"))
                .setup().get();
        TestEvent.idle();
        RecyclerView list = list(listFragment(again));
        assertTrue(((AppCompatCheckBox) list.getChildAt(1).findViewById(R.id.exhibitor_star)).isChecked());
    }

    @Test
    public void scrollingDownLoadsTheBoothsAfterTheFirstPage() throws Exception {
        BriteDatabase db = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT);
        // Inserts 200 booths with ids 1001 to 1200 straight into the event database before the
        // screen opens; the zero-padded names such as Zeta Booth 007 keep them in numeric order.
        for (int i = 1; i <= 200; i++) {
            ContentValues booth = new ContentValues();
            booth.put("BoothID", 1000 + i);
            booth.put("CoID", 1000 + i);
            booth.put("ExhibitorName", String.format("Zeta Booth %03d", i));
            booth.put("ListingLevel", 1);
            db.insert("Booth", booth);
        }
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class,
                TestEvent.drawerIntent("Exhibitors")).setup().get();
        TestEvent.idle();
        RecyclerView list = list(listFragment(activity));
        assertEquals(200, list.getAdapter().getItemCount());

        // A scroll request takes effect on the next layout, so the list is laid out again before
        // idling.
        list.scrollToPosition(190);
        list(listFragment(activity));
        TestEvent.idle();
        // 204 is the 200 inserted booths plus the 4 sample exhibitors, so the later page was
        // loaded after the scroll.
        assertEquals(204, list.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordThatMatchesNoBoothEndsTheLoading() {
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class,
                TestEvent.drawerIntent("Exhibitors").putExtra("keyword", "Nothing like this")).setup().get();
        TestEvent.idle();
        ExhibitorListFragment fragment = listFragment(activity);
        assertEquals(0, list(fragment).getAdapter().getItemCount());
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }
}
