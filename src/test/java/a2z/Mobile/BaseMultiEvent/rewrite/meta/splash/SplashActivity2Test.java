/*
 * Checks that the splash screen hands off to the event's home, EventInfoActivity, in three cases:
 * after its timer when the test moves the clock on, after the activity is recreated, and at once
 * on a tap. After a tap, the pending timer must not start the home a second time. The timer runs
 * on clock, which setUp installs as the RxJava computation scheduler, so nothing fires until
 * advanceTimeBy is called.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.util.EventIntents;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The event's splash leaves for its home when its timer ends, or at once when tapped. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivity2Test {
    private StandInServer server;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.freshClicks();
        // The splash timer runs on this clock, so the test decides when it ends.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void timerOpensTheHome() {
        SplashActivity2 splash = startSplash();
        // Nothing has started yet, because the clock has not moved.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // SplashScreenDuration of the sample event: 2 seconds.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        TestEvent.idle();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void timerOpensTheHomeFromTheScreenShownAfterARotation() {
        Intent launch = EventIntents.createLaunchIntent(RuntimeEnvironment.getApplication(), TestEvent.SAMPLE_EVENT);
        ActivityController<SplashActivity2> controller = Robolectric.buildActivity(SplashActivity2.class, launch).setup();
        TestEvent.idle();
        // recreate() replaces the first instance with a new one. The timer must still lead to the
        // home from the instance that get() returns afterwards.
        controller.recreate();

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        TestEvent.idle();

        SplashActivity2 splash = controller.get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOpensTheHomeOnceAndStopsTheTimer() {
        SplashActivity2 splash = startSplash();

        splash.findViewById(R.id.event_splash_background).performClick();
        // The tap starts the home immediately, with no idle or clock movement.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), home.getComponent().getClassName());

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        TestEvent.idle();
        // getNextStartedActivity consumes each started intent, so null here means the timer
        // started no second home.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Builds the splash from the launch intent for the sample event, then idles once so that its
     * setup work has run before the test goes on.
     */
    private static SplashActivity2 startSplash() {
        Intent launch = EventIntents.createLaunchIntent(RuntimeEnvironment.getApplication(), TestEvent.SAMPLE_EVENT);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, launch).setup().get();
        TestEvent.idle();
        return splash;
    }
}
