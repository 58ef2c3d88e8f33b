/*
 * Walks from the tracks list to one track's sessions. TrackListActivity is built from the drawer's
 * Tracks entry, and its two rows are checked. Clicking the first row is captured as a start
 * intent, which is then used to build SessionListActivity. That list's sessions are checked after
 * idle and layout. Setup and teardown follow the same reset, start, open and scheduler order as
 * the other screen tests.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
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
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Tracks lists the event's tracks, and a track opens its own sessions. */
@RunWith(RobolectricTestRunner.class)
public class TrackListActivityTest {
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
    public void aTrackOpensItsSessions() {
        TrackListActivity activity = Robolectric.buildActivity(TrackListActivity.class,
                TestEvent.drawerIntent("Tracks")).setup().get();
        TestEvent.idle();
        // The row views that are clicked and read below exist only after this layout.
        RecyclerView tracks = layout((RecyclerView) activity.findViewById(R.id.generic_list));
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertEquals("Automation", text(tracks.getChildAt(0), R.id.item_text));

        // Robolectric does not launch the started activity; it records the intent, which
        // getNextStartedActivity hands back.
        tracks.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SessionListActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent passes its extras on, so the session list opens for
        // the clicked track.
        SessionListActivity track = Robolectric.buildActivity(SessionListActivity.class, next).setup().get();
        TestEvent.idle();
        RecyclerView sessions = layout((RecyclerView) track.findViewById(R.id.generic_list));
        // Two sessions are expected for the Automation track, with Opening Keynote first.
        assertEquals(2, sessions.getAdapter().getItemCount());
        assertEquals("Opening Keynote", text(sessions.getChildAt(0), R.id.session_title));
    }

    /**
     * Exact 480 by 1600 measure and layout, so the rows get views before getChildAt is used.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Reads a TextView's text inside a row; a missing id gives a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
