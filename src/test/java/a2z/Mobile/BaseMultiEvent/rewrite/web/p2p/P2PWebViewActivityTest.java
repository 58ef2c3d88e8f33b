/*
 * Tests P2PWebViewActivity for the Networking and Leaderboard drawer destinations, with and
 * without a signed-in contact. With contact id 9001, the loaded URL must end with that id and the
 * page name. With an empty id, a login dialog appears: its positive button starts LoginActivity,
 * and its negative button finishes the activity, starting EventInfoActivity first unless the
 * go_back extra is set. TestEvent.idle runs after each build and each click so that queued work
 * completes before results are read.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.Event4261.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Networking and the leaderboard load the server's page for a signed-in contact, else ask to log in. */
@RunWith(RobolectricTestRunner.class)
public class P2PWebViewActivityTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * Builds a new activity on every call, so each call below, including the one that only
     * supplies the failure message, opens its own screen.
     */
    private String loadedUrl(String destination) {
        P2PWebViewActivity activity = Robolectric.buildActivity(P2PWebViewActivity.class,
                TestEvent.drawerIntent(destination)).setup().get();
        TestEvent.idle();
        return shadowOf((WebView) activity.findViewById(R.id.webLayout)).getLastLoadedUrl();
    }

    @Test
    public void signedInContactGetsTheNetworkingAndLeaderboardPages() {
        // The URLs below must carry this id, for example one ending in /9001/networking.
        TestEvent.signIn("9001");

        assertTrue(loadedUrl("Networking"), loadedUrl("Networking").endsWith("/9001/networking"));
        assertTrue(loadedUrl("Leaderboard"), loadedUrl("Leaderboard").endsWith("/9001/leaderboard"));
    }

    @Test
    public void withoutContactTheLoginDialogOpensLogin() {
        // An empty id counts as having no contact, so the dialog appears instead of a page.
        TestEvent.signIn("");
        P2PWebViewActivity activity = Robolectric.buildActivity(P2PWebViewActivity.class,
                TestEvent.drawerIntent("Networking")).setup().get();
        TestEvent.idle();

        // ShadowDialog keeps the most recently shown dialog; it is cast to the support AlertDialog
        // so its buttons can be fetched.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEvent.idle();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The from_p2p extra must be true on the login intent started from this screen.
        assertTrue(login.getBooleanExtra("from_p2p", false));
    }

    @Test
    public void declinedLoginLeavesForHomeOrBack() {
        TestEvent.signIn("");
        P2PWebViewActivity fromDrawer = Robolectric.buildActivity(P2PWebViewActivity.class,
                TestEvent.drawerIntent("Leaderboard")).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEvent.idle();
        // Opened from the drawer, declining starts EventInfoActivity and also finishes this
        // activity.
        assertEquals(EventInfoActivity.class.getName(), shadowOf(fromDrawer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromDrawer.isFinishing());

        P2PWebViewActivity fromLink = Robolectric.buildActivity(P2PWebViewActivity.class,
                TestEvent.drawerIntent("Leaderboard").putExtra("go_back", true)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEvent.idle();
        // With go_back set, declining only finishes the activity; no intent is recorded.
        assertEquals(null, shadowOf(fromLink).getNextStartedActivity());
        assertTrue(fromLink.isFinishing());
    }
}
