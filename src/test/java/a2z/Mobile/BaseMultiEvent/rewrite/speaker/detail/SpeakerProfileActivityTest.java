/*
 * Opens SpeakerProfileActivity from speaker?speakerid= links against a StandInServer and checks
 * what it shows. For id 602, it checks the action-bar title and the HTML loaded into the detail
 * WebView. For an id that finds nothing, it checks that no HTML was loaded at all. Setup and
 * teardown follow the same reset, start, open and scheduler order as the other screen tests.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;
import android.webkit.WebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** A speaker?speakerid= link shows that speaker's profile. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerProfileActivityTest {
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
    public void speakerLinkShowsTheProfile() {
        SpeakerProfileActivity activity = Robolectric.buildActivity(SpeakerProfileActivity.class,
                TestEvent.linkIntent("chirpe://content/speaker?speakerid=602")).setup().get();
        TestEvent.idle();

        // trim() accepts spaces around the title the activity sets.
        assertEquals("Dana Reyes", activity.getSupportActionBar().getTitle().toString().trim());
        WebView body = (WebView) activity.findViewById(R.id.speaker_detail_body);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; the bio text
        // only has to appear somewhere in its data.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Dana builds cranes."));
    }

    /**
     * The 60000 ms timeout fails the test rather than letting it hang.
     */
    @Test(timeout = 60000)
    public void unknownSpeakerLinkShowsNoProfile() {
        SpeakerProfileActivity activity = Robolectric.buildActivity(SpeakerProfileActivity.class,
                TestEvent.linkIntent("chirpe://content/speaker?speakerid=99999")).setup().get();
        TestEvent.idle();

        WebView body = (WebView) activity.findViewById(R.id.speaker_detail_body);
        // A null record means loadDataWithBaseURL was never called, so no profile reached the
        // WebView.
        assertNull(shadowOf(body).getLastLoadDataWithBaseURL());
    }
}
