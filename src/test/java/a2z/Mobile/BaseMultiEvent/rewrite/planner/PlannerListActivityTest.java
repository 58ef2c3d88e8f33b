/*
 * Tests PlannerListActivity under Robolectric on the sample event after starSampleFavourites marks
 * its starred rows: the two tabs and their rows, an unstar in either tab removing the row and the
 * server's record, the visited flag stored in the Booth table, and a row opening
 * ExhibitorProfileActivity. Each tab's page is taken from the activity's viewPager; list lays that
 * page's RecyclerView out before rows are read, and row finds a laid-out row by the text of one of
 * its views. Server state is read back through the app's API service with blocking calls, as
 * serverExpoPlan does, or through TestEvent.serverItinerary.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor.MyExhibitorAdapter;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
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

/**
 * The planner's tabs: my exhibitors and my itinerary from the sample event's starred rows; an unstar
 * in either leaves the list and the server's plan; the visited flag, and a row opens the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerListActivityTest {
    /**
     * One contact id for sign-in and for every server query, so the reads see the plan the screen
     * changes.
     */
    private static final String CONTACT = "9001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Run after openEvent, as the starred rows belong to the sample event.
        TestEvent.starSampleFavourites();
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // Runs what the last clicks posted, such as ButterKnife taking clicks again.
        TestEvent.idle();
        TestEvent.stop(server);
    }

    /**
     * Gives the page's RecyclerView a 480x800 layout so its rows exist as children; call it again
     * after any change to read the new rows.
     */
    static RecyclerView list(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.generic_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void plannerShowsBothTabsWithTheStarredExhibitorAndSession() {
        PlannerListActivity activity = Robolectric.buildActivity(PlannerListActivity.class, TestEvent.drawerIntent("Planner"))
                .setup().get();
        TestEvent.idle();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Page 0 of the pager holds the exhibitors tab, with one starred exhibitor.
        RecyclerView exhibitors = list(activity.viewPager.getChildAt(0));
        assertEquals(1, exhibitors.getAdapter().getItemCount());
        assertEquals("Anchor Robotics",
                ((TextView) exhibitors.getChildAt(0).findViewById(R.id.exhibitor_name)).getText().toString());
        // Anchor Robotics has a video in the media library.
        assertEquals(View.VISIBLE, exhibitors.getChildAt(0).findViewById(R.id.exhibitor_list_videoBadge).getVisibility());

        // Switching to page 1 and idling lets the itinerary load before its page is read.
        activity.viewPager.setCurrentItem(1);
        TestEvent.idle();
        RecyclerView itinerary = list(activity.viewPager.getChildAt(1));
        // Two rows: the starred workshop part and the event's meeting.
        assertEquals(2, itinerary.getAdapter().getItemCount());
        // The starred workshop part shows under its parent, then the event's own meeting.
        row(itinerary, R.id.session_title, "Automation Workshop");
        row(itinerary, R.id.meeting_title, "Walk Hall B");
    }

    /** The row of the list whose view with this id shows this text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only laid-out children are searched, so a row beyond the 800-pixel layout is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(id);
            // Rows without a view of this id, such as meetings when looking for a session title,
            // are skipped by the null check.
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test, naming the text that no row showed.
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the boothId of each booth in the server's plan for the contact.
     */
    private static List<Integer> serverExpoPlan() {
        List<Integer> ids = new ArrayList<>();
        // toBlocking().first() waits for the API call's first result before reading it.
        for (BoothInfo booth : A2zApplication.getInstance().getApiService()
                .getMyExpoPlanRx("test", "1042", CONTACT).toBlocking().first().rootNode.result.value) {
            ids.add(booth.boothId);
        }
        return ids;
    }

    @Test
    public void unstarringInEitherTabLeavesTheListAndTheServersPlan() throws Exception {
        // Signed in so the unstars are sent to the server for this contact.
        TestEvent.signIn(CONTACT);
        // The tidal panel (a session without children) starred here and on the server.
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).openEncryptedEvent(TestEvent.SAMPLE_EVENT)
                .executeAndTrigger("Session", "UPDATE Session SET IsFavoriteonDevice = 1 WHERE SessionID = 5005");
        A2zApplication.getInstance().getApiService().addToItineraryRx("test", CONTACT, "5005").toBlocking().first();
        assertTrue(TestEvent.serverItinerary(CONTACT).contains(5005));
        // Booth 201 is in the server's plan before the screen opens; the test checks that the
        // unstar removes it.
        assertTrue(serverExpoPlan().contains(201));
        PlannerListActivity activity = Robolectric.buildActivity(PlannerListActivity.class, TestEvent.drawerIntent("Planner"))
                .setup().get();
        TestEvent.idle();

        RecyclerView exhibitors = list(activity.viewPager.getChildAt(0));
        View anchor = row(exhibitors, R.id.exhibitor_name, "Anchor Robotics");
        View exhibitorStar = anchor.findViewById(R.id.exhibitor_star);
        exhibitorStar.performClick();
        TestEvent.idle();
        // The page's list is laid out again, and no exhibitor is left.
        assertEquals(0, list(activity.viewPager.getChildAt(0)).getAdapter().getItemCount());
        // The unstar also removed booth 201 from the server's plan.
        assertFalse(serverExpoPlan().contains(201));
        // A second tap on a row that has left the list is ignored (the holder is called directly,
        // as ButterKnife lets one tap through per frame).
        ((MyExhibitorAdapter.ViewHolder) exhibitors.getChildViewHolder(anchor)).onClick(exhibitorStar);

        activity.viewPager.setCurrentItem(1);
        TestEvent.idle();
        RecyclerView itinerary = list(activity.viewPager.getChildAt(1));
        // Three rows now: the two from the first test and the panel starred here.
        assertEquals(3, itinerary.getAdapter().getItemCount());
        row(itinerary, R.id.session_title, "Tidal Power Panel").findViewById(R.id.session_star).performClick();
        TestEvent.idle();
        // Back to two rows after the panel's star is tapped.
        assertEquals(2, list(activity.viewPager.getChildAt(1)).getAdapter().getItemCount());
        assertFalse(TestEvent.serverItinerary(CONTACT).contains(5005));
    }

    @Test
    public void visitedIsStoredAndARowOpensTheProfile() throws Exception {
        PlannerListActivity activity = Robolectric.buildActivity(PlannerListActivity.class, TestEvent.drawerIntent("Planner"))
                .setup().get();
        TestEvent.idle();
        // The visited control on the exhibitor's row stores the flag in the database.
        row(list(activity.viewPager.getChildAt(0)), R.id.exhibitor_name, "Anchor Robotics")
                .findViewById(R.id.exhibitor_list_booth_visited).performClick();
        TestEvent.idle();
        // Reads the Booth row directly; try-with-resources closes the cursor even if an assert
        // fails.
        try (Cursor c = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).query("SELECT IsVisitedOnDevice FROM Booth WHERE BoothID = 201")) {
            // moveToFirst assumes booth 201 exists; with no row, getInt would fail.
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }

        // The row is found again after a fresh layout, then tapped to open the profile.
        row(list(activity.viewPager.getChildAt(0)), R.id.exhibitor_name, "Anchor Robotics").performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile gets the booth as a parcel in the "booth" extra, carrying id 201.
        assertEquals(201, ((Booth) profile.getParcelableExtra("booth")).getBoothId());
    }
}
