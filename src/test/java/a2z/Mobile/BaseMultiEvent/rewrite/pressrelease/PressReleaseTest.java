/*
 * Tests for the press-release screens, run under Robolectric against the sample event and the
 * server that setUp starts. Each test builds an activity from an intent, drains pending work with
 * TestEvent.idle, then reads views, the intent the activity started, or the event database. The
 * first test chains three screens: the intent the list starts builds the detail, and the intent
 * the detail starts is checked as the exhibitor profile. The second test builds the detail
 * straight from a link intent. tearDown drains any remaining work and then stops the server.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list.PressReleaseListActivity;
import a2z.Mobile.Event4261.R;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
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

/** The press-release list, its detail with the booth's star and link, and the prid= link. */
@RunWith(RobolectricTestRunner.class)
public class PressReleaseTest {
    /**
     * Started fresh in setUp before each test and stopped in tearDown, so no test sees another's
     * server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The state resets run before the server starts and the event opens, so each test begins
        // from the same data. The starred sample favourites are why the detail's star starts out
        // checked.
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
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
     * Reads the booth's IsFavoriteonDevice column straight from the sample event's encrypted
     * database, so the test checks what was stored, not what the view shows. It returns column 0
     * of the first row, and try-with-resources closes the cursor.
     */
    private static int starOnDevice(int boothId) throws Exception {
        try (Cursor c = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT)
                .query("SELECT IsFavoriteonDevice FROM Booth WHERE BoothID = ?", String.valueOf(boothId))) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void listOpensTheDetailWhoseStarAndBoothWork() throws Exception {
        // setup() takes the activity through create, start and resume before the list is read.
        PressReleaseListActivity list = Robolectric.buildActivity(PressReleaseListActivity.class,
                TestEvent.drawerIntent("Press Release")).setup().get();
        // Lets the asynchronous load deliver its rows before the list is measured.
        TestEvent.idle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.generic_list);
        // A RecyclerView attaches no children until it is measured and laid out; 480×800 leaves
        // room for both rows, so getChildAt(0) exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Anchor Robotics unveils CraneBot 3",
                ((TextView) rows.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        // The row click records the started intent instead of launching anything;
        // getNextStartedActivity takes it, and it builds the detail.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        PressReleaseDetailActivity detail = Robolectric.buildActivity(PressReleaseDetailActivity.class, open)
                .setup().get();
        TestEvent.idle();
        assertEquals("Anchor Robotics unveils CraneBot 3",
                ((TextView) detail.findViewById(R.id.item_title)).getText().toString());
        CheckBox star = (CheckBox) detail.findViewById(R.id.exhibitor_star);
        assertTrue(star.isChecked());

        // The star starts checked, so this click unstars booth 201; after idle the stored value
        // reads 0.
        star.performClick();
        TestEvent.idle();
        assertEquals(0, starOnDevice(201));

        // The booth link passes the whole Booth as a parcelable "booth" extra, not just its id.
        detail.findViewById(R.id.item_booth).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(201, ((Booth) profile.getParcelableExtra("booth")).getBoothId());
    }

    @Test
    public void pridLinkOpensThatRelease() {
        // Only the prid=702 query parameter identifies the release here, with no extras from the
        // list.
        Intent link = TestEvent.linkIntent("chirpe://content/pressrelease?prid=702");
        Activity detail = Robolectric.buildActivity(PressReleaseDetailActivity.class, link).setup().get();
        TestEvent.idle();
        assertEquals("Current Energy opens tidal farm",
                ((TextView) detail.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Current Energy", ((TextView) detail.findViewById(R.id.exhibitor_name)).getText().toString());
    }
}
