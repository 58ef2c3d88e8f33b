/*
 * Robolectric tests of event 5130's tile home and its tiles. setUp syncs 5130, re-enables
 * ButterKnife clicks and freezes the computation clock, so the splash timer never fires. startHome
 * therefore reaches the home by tapping the splash, checks that the splash started
 * Home365Activity, builds it and idles. tile lays out the recycler at a fixed size and finds a
 * tile by its label text. The second test follows a tile for event 4261 through the sync, the
 * splash intent and the server's record of the push token.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.util.EventIntents;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdInitProvider;
import com.google.gson.JsonObject;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** A 365 event (the stand-in server's event 5130) opens on its tile home, and a tile opens its module. */
@RunWith(RobolectricTestRunner.class)
public class Home365ActivityTest {
    /**
     * Set in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent("5130");
        // A click in an earlier test can leave ButterKnife's handlers blocked; this re-enables
        // them so that the splash tap and the tile taps register.
        TestEvent.freshClicks();
        // The splash timer waits; the test taps the splash instead.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // stop resets the RxJavaHooks and clears the server property.
        TestEvent.stop(server);
    }

    @Test
    public void homeShowsTheTilesAndATileOpensItsModule() {
        Home365Activity home = startHome();
        // The Exhibitors tile should start the exhibitor list.
        tile(home, "Exhibitors").performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExhibitorListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eventTileSyncsThatEventAndOpensItsSplash() {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInstanceIdInitProvider.class);
        // The token is read before the switch so that the server's record for it can be looked up
        // afterwards.
        String token = FirebaseInstanceId.getInstance().getToken();
        Home365Activity home = startHome();
        // Cleared here so that appStartTrackers counts only the hits from the switch, not those
        // from opening 5130.
        ShadowLog.clear();
        tile(home, "Harbor Expo 2027").performClick();
        // Idling runs the main-thread work posted by the tile's sync and switch before the started
        // intent is checked.
        TestEvent.idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // The splash is started for event 4261, and the app settings now hold that event's name.
        assertEquals("4261", next.getStringExtra("chirpe_event_id"));
        assertEquals("Harbor Expo 2027", AppSettingsManager.getInstance().getSetting("AppName"));
        // The 365 home finishes itself once it hands over to the new event.
        assertTrue(home.isFinishing());
        // The switch runs once, after the sync: the token goes with the new event's ids, the hit to its tracker.
        JsonObject sent = server.data().pushToken("4261", token);
        // The token registration for 4261 carries that event's database guid and its server id,
        // 1042.
        assertEquals("6F9619FF-8B86-D011-B42D-00C04FC96426", sent.get("Dbguid").getAsString());
        assertEquals(1042, sent.get("ChirpeEventId").getAsInt());
        // Exactly one appstart hit, sent to the new event's tracker, shows that the switch ran
        // once.
        assertEquals(Collections.singletonList("UA-4261-1"), TestEvent.appStartTrackers());
    }

    /** The splash of the open event, tapped: the home it opens. */
    private static Home365Activity startHome() {
        // This is the same launch intent the app uses to open event 5130 at its splash.
        Intent launch = EventIntents.createLaunchIntent(RuntimeEnvironment.getApplication(), "5130");
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, launch).setup().get();
        // The tap stands in for the splash timer, which the TestScheduler holds still.
        splash.findViewById(R.id.event_splash_background).performClick();
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home365Activity.class.getName(), homeIntent.getComponent().getClassName());

        // The home is built from the very intent the splash started, so any extras it set reach
        // the home.
        Home365Activity home = Robolectric.buildActivity(Home365Activity.class, homeIntent).setup().get();
        TestEvent.idle();
        return home;
    }

    private static View tile(Home365Activity home, String name) {
        RecyclerView tiles = (RecyclerView) home.findViewById(R.id.recycler_view_365);
        // measure(0, 0) passes UNSPECIFIED specs. The layout at 480x4000 then makes the recycler
        // create child views, and only tiles that fit in that area can be found.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 480, 4000);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView label = (TextView) tiles.getChildAt(i).findViewById(R.id.name);
            // Labels must match exactly, e.g. "Harbor Expo 2027".
            if (name.equals(label.getText().toString())) {
                return tiles.getChildAt(i);
            }
        }
        // Naming the missing tile shows which label was not among the laid-out children.
        throw new AssertionError("no tile " + name);
    }
}
