/*
 * Checks session search under Robolectric. SessionSearchActivity is built from a
 * session?keyword=tidal link, and its laid-out list is checked. A query typed into the toolbar's
 * SearchView then replaces the result. setUp resets TestEvent's state, starts a StandInServer,
 * opens the sample event and routes the computation scheduler to a TestScheduler; tearDown stops
 * the server.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Session search: a session?keyword= link finds the sessions that match, and typing narrows them. */
@RunWith(RobolectricTestRunner.class)
public class SessionSearchActivityTest {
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
    public void keywordLinkAndTypingFindSessions() {
        SessionSearchActivity activity = Robolectric.buildActivity(SessionSearchActivity.class,
                TestEvent.linkIntent("chirpe://content/session?keyword=tidal")).setup().get();
        // Loads the results for the link's keyword before the list is measured.
        TestEvent.idle();
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.generic_list));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Tidal Power Panel", text(list.getChildAt(0), R.id.session_title));

        // The toolbar builds its menu on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Read only after the looper has run for 100 ms; before that, the menu lookup on the next
        // line would find no item.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The search item's action view is the SearchView that the query is typed into.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_session_search).getActionView();
        // Passing false only changes the text without submitting it, yet the list still narrows
        // after idle.
        search.setQuery("keynote", false);
        TestEvent.idle();
        // Lays the list out again so row 0 is bound to the new result, not the old view.
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Opening Keynote", text(list.getChildAt(0), R.id.session_title));
    }

    /**
     * The same fixed 480 by 1600 exact measure and layout as in the other screen tests, so rows
     * get views.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
