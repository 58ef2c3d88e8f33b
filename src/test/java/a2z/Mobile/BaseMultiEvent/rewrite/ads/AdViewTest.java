package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The event's ads from the server show in the drawer and the home banner, open their target and close. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    /**
     * Set in setUp and stopped in tearDown, so every test gets its own server on a free port.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // This must come before the server starts and the event opens: it closes databases and
        // drops singletons from an earlier test, so the sync below writes into this test's
        // application.
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        // The sync runs while startServer's in-place schedulers are active; the TestScheduler set
        // afterwards replaces that computation scheduler.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // stop resets every RxJavaHooks hook, clears the server property and stops the server, so
        // the TestScheduler does not leak into the next test.
        TestEvent.stop(server);
    }

    private EventInfoActivity open() {
        // drawerIntent finds the open event's Navigation row with destination "EventInfo"; setup()
        // then drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(EventInfoActivity.class, TestEvent.drawerIntent("EventInfo")).setup().get();
    }

    @Test
    public void adsShowAndOpenTheExhibitorOrThePage() {
        EventInfoActivity activity = open();
        AdView drawerAd = (AdView) activity.findViewById(R.id.nav_ad);
        AdView bannerAd = (AdView) activity.findViewById(R.id.parent_ad);
        assertEquals(View.VISIBLE, drawerAd.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_ad_frame).getVisibility());
        Adapter ads = bannerAd.getAdapter();
        // The sample data gives the banner two ads: position 0 targets booth 201, and position 1
        // targets a page URL.
        assertEquals(2, ads.getCount());

        ads.getView(0, null, bannerAd).performClick();
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // click is matched to the intent it started.
        Intent exhibitor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), exhibitor.getComponent().getClassName());
        assertEquals(201, exhibitor.getIntExtra("boothid", 0));

        ads.getView(1, null, bannerAd).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), page.getComponent().getClassName());
        // The ad's URL carries the event id and the event name, with spaces encoded as '+'.
        assertEquals("https://www.events.example/survey?event=4261&name=Harbor+Expo+2027", page.getStringExtra("url"));
        // The page opened from an ad has no drawer row: it loads the ad's URL.
        ContentPageActivity content = Robolectric.buildActivity(ContentPageActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"),
                shadowOf((WebView) content.findViewById(R.id.webLayout)).getLastLoadedUrl());
    }

    @Test
    public void closedBannerStaysClosedOnTheNextScreen() {
        EventInfoActivity activity = open();

        activity.findViewById(R.id.parent_ad_close).performClick();
        // Advancing the main looper by 400 ms runs work that the close posted with a delay; the
        // frame is checked only after that.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, activity.findViewById(R.id.parent_ad_frame).getVisibility());
        // The close turns ads off in the AdManager singleton, and that is why a newly built screen
        // also hides the banner.
        assertFalse(AdManager.getInstance().isAdsEnabled());
        EventInfoActivity next = open();
        assertEquals(View.GONE, next.findViewById(R.id.parent_ad_frame).getVisibility());
        // Only the banner is affected: the drawer ad still shows on the next screen.
        assertTrue(next.findViewById(R.id.nav_ad).getVisibility() == View.VISIBLE);
    }
}
