package a2z.Mobile.BaseMultiEvent.rewrite.buzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.list.BeaconListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail.BuzzDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.Event4261.R;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdInitProvider;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** Push: a pushed buzz message alerts in the sheet and opens; the device's token reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BuzzPushTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
        // Timers (the drawer header's tap counter, the splash) wait instead of running in place.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        TestEvent.freshEventState();
        TestEvent.freshBroadcasts();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void pushedBuzzShowsInTheSheetAndOpensItsDetail() {
        BeaconListActivity screen = Robolectric.buildActivity(BeaconListActivity.class, TestEvent.drawerIntent("Beacons"))
                .setup().get();
        // The push data fields arrive as extras on the messaging intent that the service is
        // started with.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("MessageID", "2")
                .putExtra("Title", "Keynote moved")
                .putExtra("Message", "The opening keynote is now on the Main Stage.")
                .putExtra("Sender", "Show Office")
                .putExtra("DateEntered", "3/9/2027 7:45:00 AM");
        // The service is started directly with the push intent and then handles it.
        Robolectric.buildService(BuzzMessagingService.class, push).create().startCommand(0, 1);
        TestEvent.idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Keynote moved", ((TextView) sheet.findViewById(R.id.beacon_text)).getText().toString());
        sheet.findViewById(R.id.beacon_action).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuzzDetailActivity.class.getName(), open.getComponent().getClassName());

        BuzzDetailActivity detail = Robolectric.buildActivity(BuzzDetailActivity.class, open).setup().get();
        assertEquals("The opening keynote is now on the Main Stage.",
                ((TextView) detail.findViewById(R.id.message_body)).getText().toString());
        // Opening the detail adds the message id "2" to the event's read set.
        assertTrue(PreferenceStore.getInstance(app)
                .getStringSet2(TestEvent.SAMPLE_EVENT, "read_buzz_notifications").contains("2"));
    }

    @Test
    public void aPushNamingNoMessageOpensTheList() {
        BeaconListActivity screen = Robolectric.buildActivity(BeaconListActivity.class, TestEvent.drawerIntent("Beacons"))
                .setup().get();
        Robolectric.buildService(BuzzMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("Title", "Doors open")).create().startCommand(0, 1);
        TestEvent.idle();

        // With no message to open, the sheet's action leads to the buzz list.
        ShadowDialog.getLatestDialog().findViewById(R.id.beacon_action).performClick();
        assertEquals(BuzzListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tokenIsRegisteredOnEventSwitchAndAgainWhenRefreshed() throws Exception {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInstanceIdInitProvider.class);
        // Launching the event registers the device token with the server for that event.
        NavigationRouter.launchEvent(app, TestEvent.SAMPLE_EVENT);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The server holds exactly one token for the event, the device's.
        assertEquals(Collections.singletonList(token), server.data().pushTokens(TestEvent.SAMPLE_EVENT));

        // A server that has not heard of the device gets the token when it is refreshed.
        TestEvent.stop(server);
        server = TestEvent.startServer();
        Robolectric.buildService(BuzzFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The restarted server starts with no tokens, so the single token it holds came from the
        // refresh.
        assertEquals(Collections.singletonList(token), server.data().pushTokens(TestEvent.SAMPLE_EVENT));
    }
}
