/*
 * Checks the maps list screen. Opened from the drawer, it lists the sample event's two maps, and a
 * tapped row starts MapActivity with that map as a parcelable "map" extra. With only one map left,
 * a map link with an empty mapid forwards straight to that map with "gohome" set and finishes the
 * list. Setup matches the map screen's tests: fresh state and clicks, the test server, the sample
 * event opened, and a TestScheduler for computation work.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Maps lists the event's maps; with a single map it opens that map at once. */
@RunWith(RobolectricTestRunner.class)
public class MapListActivityTest {
    private StandInServer server;
    /** The computation clock: the drawer's tap counter (and any debounce) run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void mapsListsTheMapsAndARowOpensItsMap() {
        MapListActivity activity = Robolectric.buildActivity(MapListActivity.class,
                TestEvent.drawerIntent("Maps")).setup().get();
        TestEvent.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);
        // An exact measure and a manual layout make the list bind its rows so they can be read and
        // clicked. A height of 1600 leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Row 1 is Hall B, whose map id is 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hall B", ((TextView) list.getChildAt(1).findViewById(R.id.item_text)).getText().toString());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((Map) next.getParcelableExtra("map")).getId());
    }

    @Test
    public void aSingleMapOpensAtOnce() throws Exception {
        // Deleting map 2 from the encrypted database leaves only Hall A, which selects the
        // single-map path.
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).execute("DELETE FROM map WHERE MapID = 2");
        MapListActivity activity = Robolectric.buildActivity(MapListActivity.class,
                TestEvent.linkIntent("chirpe://content/map?mapid=")).setup().get();
        TestEvent.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hall A", ((Map) next.getParcelableExtra("map")).getName());
        // The forwarded intent carries gohome=true, and the list finishes after starting the map.
        assertTrue(next.getBooleanExtra("gohome", false));
        assertTrue(activity.isFinishing());
    }
}
