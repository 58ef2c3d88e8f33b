/*
 * Tests the session detail under Robolectric, reached either from a session link or from a tap in
 * the Schedule list. Each action button is tapped through the next helper, which drains pending
 * work and returns the intent the tap started. The favourite test signs in first and checks the
 * server itinerary after each toggle. A link to an unknown session id finishes the screen during
 * setup.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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

/** The session detail: its data, the favourite star, Q&A, rating, map it, notes and calendar. */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailActivityTest {
    /**
     * Created in setUp and stopped in tearDown for each test.
     */
    private StandInServer server;
    /** The computation clock: the drawer's tap counter (and any debounce) run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The same clock instance is returned for every computation scheduler request, so any
        // timer the screen sets stays put until a test advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void sessionLinkShowsTheSessionAndTheStarReachesTheItinerary() {
        // Signing in makes favourite changes go to the server itinerary for attendee 9001.
        TestEvent.signIn("9001");
        SessionDetailActivity activity = Robolectric.buildActivity(SessionDetailActivity.class,
                TestEvent.linkIntent("chirpe://content/session?sessionid=5005")).setup().get();

        // The title, subtitle and body are read right after setup, with no idle first.
        assertEquals("Tidal Power Panel", text(activity, R.id.session_title));
        assertTrue(text(activity, R.id.session_subtitle).contains("Room 105"));
        WebView body = (WebView) activity.findViewById(R.id.session_detail_body);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Experts discuss tidal energy."));

        // Two clicks toggle the favourite: the first adds session 5005 to the itinerary and the
        // second removes it.
        activity.findViewById(R.id.fab_session_fav).performClick();
        TestEvent.idle();
        assertTrue(TestEvent.serverItinerary("9001").contains(5005));
        activity.findViewById(R.id.fab_session_fav).performClick();
        TestEvent.idle();
        assertFalse(TestEvent.serverItinerary("9001").contains(5005));
    }

    @Test
    public void actionsFromTheScheduleOpenQnARatingMapNotesAndCalendar() {
        SessionListActivity schedule = Robolectric.buildActivity(SessionListActivity.class,
                TestEvent.drawerIntent("Schedule")).setup().get();
        TestEvent.idle();
        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.generic_list);
        list.measure(0, 0);
        // A 1600-pixel height gives the schedule rows room to attach before the first child is
        // read.
        list.layout(0, 0, 480, 1600);
        // The click goes to the inner session_item view, not to the row itself.
        list.getChildAt(0).findViewById(R.id.session_item).performClick();
        Intent open = shadowOf(schedule).getNextStartedActivity();
        SessionDetailActivity activity = Robolectric.buildActivity(SessionDetailActivity.class, open).setup().get();
        assertEquals("Opening Keynote", text(activity, R.id.session_title));

        Intent qna = next(activity, R.id.session_qna);
        assertEquals(ContentPageActivity.class.getName(), qna.getComponent().getClassName());
        // The Q&A URL is built from the attendee, the event, the session id 5001 and a database
        // id, all as query parameters.
        assertEquals("https://www.events.example/qa?attendee=Attendee&event=1042&session=5001"
                + "&db=6F9619FF-8B86-D011-B42D-00C04FC96426", qna.getStringExtra("url"));
        // The title is form-encoded, so its space becomes '+'.
        assertEquals("https://www.events.example/rate?session=5001&title=Opening+Keynote",
                next(activity, R.id.rate_this_session).getStringExtra("url"));

        Intent map = next(activity, R.id.map_it_sv);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the map id as an int and session_x as the string "200".
        assertEquals(1, map.getIntExtra("mapid", 0));
        assertEquals("200", map.getStringExtra("session_x"));

        Intent note = next(activity, R.id.notes_sv);
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // The note screen gets a NoteItem whose session is 5001.
        assertEquals(5001, ((NoteItem) note.getParcelableExtra("note_item")).getSession().getSessionId());

        Intent calendar = next(activity, R.id.calendar_sv);
        // The calendar intent is an insert whose end time is strictly after its start.
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Opening Keynote", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertTrue(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                > calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void anUnknownSessionIdClosesTheScreen() {
        SessionDetailActivity activity = Robolectric.buildActivity(SessionDetailActivity.class,
                TestEvent.linkIntent("chirpe://content/session?sessionid=9999")).setup().get();
        // Session 9999 has no data, so the activity is already finishing when setup returns.
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks the view, drains pending work, then takes the intent the click started; if the click
     * started nothing, it returns null.
     */
    private static Intent next(SessionDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestEvent.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(SessionDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
