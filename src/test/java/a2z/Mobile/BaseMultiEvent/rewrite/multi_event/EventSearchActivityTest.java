/*
 * Checks EventSearchActivity under Robolectric against a server started for each test and stopped
 * after it: text typed into the search field filters the events an earlier EventListActivity run
 * stored, and the up arrow's parent is EventListActivity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

/** The event search: a name typed into the search screen finds its event. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchActivityTest {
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
    public void searchFindsAnEventByName() {
        // The list screen stores the server's events; the search screen looks in them.
        Robolectric.buildActivity(EventListActivity.class).setup();
        TestEvent.idle();
        // The search screen is built only after idle, so the events the list screen stored exist
        // when it loads.
        EventSearchActivity search = Robolectric.buildActivity(EventSearchActivity.class).setup().get();
        TestEvent.idle();

        ((EditText) search.findViewById(R.id.events_search)).setText("summit");
        // Idle lets the filter run on the typed text; "summit" matches one of the two events, and
        // the expected name's capital S shows the match ignores case.
        TestEvent.idle();

        RecyclerView list = (RecyclerView) search.findViewById(R.id.eventList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // One row, so the other event was filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.event_name);
        assertEquals("Harbor Summit 2027", name.getText().toString());
    }

    @Test
    public void upArrowReturnsToTheEventList() {
        EventSearchActivity search = Robolectric.buildActivity(EventSearchActivity.class).setup().get();
        // The up arrow navigates to the declared parent; the host records no start for navigateUpTo.
        shadowOf(search).clickMenuItem(android.R.id.home);
        // NavUtils reads the parent from the activity's manifest entry, so this checks the
        // declared parent rather than a recorded start.
        assertEquals(EventListActivity.class.getName(),
                android.support.v4.app.NavUtils.getParentActivityIntent(search).getComponent().getClassName());
    }
}
