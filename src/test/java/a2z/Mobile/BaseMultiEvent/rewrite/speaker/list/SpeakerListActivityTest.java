/*
 * Covers the speaker list opened from the drawer and from a speakerlist link, with its search.
 * Both tests search through search(), which finds the SearchView in the activity's options menu
 * and sets the query. It then advances the shared TestScheduler clock by 100 ms and idles, so work
 * queued on the computation scheduler can run. The drawer test then opens the profile from the
 * captured intent and checks the speaker handed over as a Parcelable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The speaker list, from the drawer and from a speakerlist link, with its search. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerListActivityTest {
    private StandInServer server;
    /** The computation clock: the drawer's tap counter (and any debounce) run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Routing to the field clock, rather than to a new scheduler, is what lets search() move
        // that clock's time forward.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void drawerListsSpeakersSearchNarrowsThemAndARowOpensTheProfile() {
        SpeakerListActivity activity = Robolectric.buildActivity(SpeakerListActivity.class,
                TestEvent.drawerIntent("Speakers")).setup().get();
        TestEvent.idle();
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.generic_list));
        // Three speakers before any search, with Alex Morgan first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Alex Morgan", text(list.getChildAt(0), R.id.speaker_name));

        // The lowercase query ortiz leaves only Sam Ortiz.
        search(activity, "ortiz");
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sam Ortiz", text(list.getChildAt(0), R.id.speaker_name));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeakerProfileActivity.class.getName(), next.getComponent().getClassName());
        // The clicked row passes its speaker as a SessionSpeaker extra under the key speaker; 603
        // is the id expected for Sam Ortiz.
        assertEquals(603, ((SessionSpeaker) next.getParcelableExtra("speaker")).speakerId());
        SpeakerProfileActivity profile = Robolectric.buildActivity(SpeakerProfileActivity.class, next).setup().get();
        // No idle runs before this check, so the title must already be set once setup() returns.
        assertEquals("Sam Ortiz", profile.getSupportActionBar().getTitle().toString().trim());
    }

    @Test
    public void speakerListLinkOpensTheListAndAClearedSearchShowsAllAgain() {
        Intent link = TestEvent.linkIntent("chirpe://content/speakerlist?referrer=link");
        // The link is checked to resolve to SpeakerListActivity before anything is built, so
        // routing is tested apart from the screen.
        assertEquals(SpeakerListActivity.class.getName(), link.getComponent().getClassName());
        SpeakerListActivity activity = Robolectric.buildActivity(SpeakerListActivity.class, link).setup().get();
        TestEvent.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);

        search(activity, "reyes");
        // The list is never laid out here; getItemCount reads the adapter, not the views.
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty query brings back all 3 speakers.
        search(activity, "");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    private void search(SpeakerListActivity activity, String query) {
        // getOptionsMenu is Robolectric's record of the menu the activity created; a missing
        // action_search item gives a NullPointerException.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery(query, false);
        // TestScheduler runs every action due within these 100 ms; anything scheduled later stays
        // queued.
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        TestEvent.idle();
    }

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
