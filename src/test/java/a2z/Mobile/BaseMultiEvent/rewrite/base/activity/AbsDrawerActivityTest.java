package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;
import android.Manifest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdInitProvider;
import com.google.gson.JsonObject;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The drawer's rules on the sample event: the private-event gate, the buzz badge, the way home,
 * the rate prompt with its feedback, and the location and Bluetooth prompt. */
@RunWith(RobolectricTestRunner.class)
public class AbsDrawerActivityTest {
    /**
     * A new server is started for each test and stopped in tearDown; the sync test reads what it
     * received through data().
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        // The Robolectric application, used to reach the singletons and to build intents.
        app = RuntimeEnvironment.getApplication();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.freshBroadcasts();
        // Timed work (the header's tap counter) waits on a clock that stands still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void privateEventOpensModulesOnlyAfterLogin() throws Exception {
        // The sample event made private on the device, and applied again.
        EventDatabaseManager.getInstance(app).openEncryptedEvent(TestEvent.SAMPLE_EVENT)
                .execute("UPDATE AppSettings SET SettingValue = 'true' WHERE SettingKey = 'PrivateEvent'");
        // Blocking on the first emission makes the reload finish before startHome builds the
        // activity, so the home screen reads the changed PrivateEvent value.
        EventDataRepository.getInstance(app).loadDatabase(TestEvent.SAMPLE_EVENT).toBlocking().first();
        EventInfoActivity home = startHome();

        // With no contact_id stored for the event, choosing a module starts nothing and shows a
        // toast.
        select(home, "Exhibitors");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please log in to continue", ShadowToast.getTextOfLatestToast());

        // Storing a contact_id for the event makes the same selection open the module; commit
        // writes it before the second select runs.
        PreferenceStore.getInstance(app).putString2(TestEvent.SAMPLE_EVENT, "contact_id", "9001").commit();
        select(home, "Exhibitors");
        assertEquals(ExhibitorListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventItemSyncsThatEventAndOpensItsSplash() throws Exception {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInstanceIdInitProvider.class);
        // The token is read before the switch so it can be matched with the one the server
        // received.
        String token = FirebaseInstanceId.getInstance().getToken();
        EventInfoActivity home = startHome();
        ShadowLog.clear();
        // This row names another event; choosing it makes the app sync that event and open its
        // splash.
        select(home, "Harbor Summit 2027");
        // Lets the sync and the event switch finish before anything is checked.
        TestEvent.idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // The splash intent carries the new event's id as its chirpe_event_id extra.
        assertEquals("5130", next.getStringExtra("chirpe_event_id"));
        // The AppName setting now holds the new event's name, so the settings came from the synced
        // event.
        assertEquals("Harbor Summit 2027", AppSettingsManager.getInstance().getSetting("AppName"));
        // The switch runs once, after the sync: the token goes with the new event's ids, the hit to its tracker.
        JsonObject sent = server.data().pushToken("5130", token);
        assertEquals("0F8FAD5B-D9CB-469F-A165-70867728950E", sent.get("Dbguid").getAsString());
        assertEquals(1077, sent.get("ChirpeEventId").getAsInt());
        // Exactly one app-start tracker is recorded, and it is the new event's.
        assertEquals(Collections.singletonList("UA-5130-1"), TestEvent.appStartTrackers());
        // The new event's floorplan PDF is stored on the device and is not empty.
        assertTrue(TestEvent.storedPdf("5130", "summit-floorplan.pdf").length() > 0);
    }

    @Test
    public void buzzBadgeCountsTheUnreadMessages() {
        // Two buzz messages counted so far and none marked read, so the badge shows 2.
        PreferenceStore.getInstance(app).putInt2(TestEvent.SAMPLE_EVENT, "buzz_count_so_far", 2).commit();
        EventInfoActivity home = startHome();
        // The buzz navigation id is the menu item id that badge looks up.
        int buzzId = IntentFactory.getInstance().getBuzzNavigation().getId();
        assertEquals("2", badge(home, buzzId));

        // Marking message "1" read lowers the badge from 2 to 1 without restarting the activity,
        // because badge reads the item's view each time it is called.
        PreferenceStore.getInstance(app).putStringSet2(TestEvent.SAMPLE_EVENT, "read_buzz_notifications",
                new HashSet<>(Collections.singleton("1"))).commit();
        assertEquals("1", badge(home, buzzId));
    }

    @Test
    public void backAndTheHomeButtonLeadHome() {
        EventInfoActivity home = startHome();
        select(home, "Exhibitors");
        // The module intent is kept so the exhibitor screen can be built from it twice.
        Intent module = shadowOf(home).getNextStartedActivity();

        ExhibitorListActivity exhibitors = Robolectric.buildActivity(ExhibitorListActivity.class, module).setup().get();
        // Back from a module starts the home activity and finishes the module.
        exhibitors.onBackPressed();
        assertEquals(EventInfoActivity.class.getName(),
                shadowOf(exhibitors).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exhibitors.isFinishing());

        // A fresh module activity is built because the first one is already finishing.
        exhibitors = Robolectric.buildActivity(ExhibitorListActivity.class, module).setup().get();
        // The toolbar's home item also leads to the home activity.
        shadowOf(exhibitors).clickMenuItem(R.id.home_menu_item);
        assertEquals(EventInfoActivity.class.getName(),
                shadowOf(exhibitors).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void highRatingOffersTheStore() {
        EventInfoActivity home = startHome();
        // The rate prompt is already among the shown dialogs once home has started; five stars
        // leads to a snackbar whose action opens the store.
        rate(5);
        clickSnackbarAction(home);

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void lowRatingOffersTheFeedbackPage() {
        EventInfoActivity home = startHome();
        // Two stars leads to a snackbar whose action opens the feedback content page instead of
        // the store.
        rate(2);
        clickSnackbarAction(home);

        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), feedback.getComponent().getClassName());
    }

    @Test
    public void beaconEventAsksForLocationOnce() {
        // A beacon region of the event, as the beacon service stores it.
        PreferenceStore.getInstance(app).putString2("chirpe_beacons", "region_101", TestEvent.SAMPLE_EVENT).commit();
        EventInfoActivity home = startHome();

        // The latest dialog is the app's own rationale prompt, shown before the system request.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView rationale = (TextView) prompt.findViewById(R.id.location_permission_rationale);
        assertTrue(rationale.getText().toString().startsWith(app.getString(R.string.app_name) + " uses your location"));
        // Accepting the rationale requests coarse location with request code 8.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEvent.idle();
        assertEquals(8, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric shows no system permission prompt, so the denial is handed to the activity
        // directly with the same request code.
        home.onRequestPermissionsResult(8, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        TestEvent.idle();
        // The denial is reported in a snackbar inside the coordinator layout.
        assertTrue(hasText(home.parentCoordinatorLayout, "Nearby messages stay off"));

        // Starting home again shows no new dialog, so the latest dialog is still the one recorded
        // here and the prompt is asked only once.
        Dialog shown = ShadowDialog.getLatestDialog();
        startHome();
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * setup() runs create, start and resume; idle then lets the screen's background loading finish
     * before the test reads it.
     */
    private EventInfoActivity startHome() {
        Navigation homeRow = IntentFactory.getInstance().getNavigation();
        Intent open = new Intent(app, EventInfoActivity.class).putExtra("navigation", homeRow);
        EventInfoActivity home = Robolectric.buildActivity(EventInfoActivity.class, open).setup().get();
        TestEvent.idle();
        return home;
    }

    /**
     * Looks up the item id by row name across all navigations; the last matching row wins, and if
     * none matches itemId stays 0.
     */
    private static void select(AbsDrawerActivity screen, String name) {
        int itemId = 0;
        for (Navigation row : IntentFactory.getInstance().getNavigations().values()) {
            if (name.equals(row.getName())) {
                itemId = row.getId();
            }
        }
        screen.onNavigationItemSelected(screen.parentNavigation.getMenu().findItem(itemId));
        // The drawer starts the module after a 250 ms delay, while it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Returns the badge text when the item's action view is visible and "" when it is hidden, so a
     * hidden badge compares as empty.
     */
    private static String badge(AbsDrawerActivity screen, int itemId) {
        View badge = screen.parentNavigation.getMenu().findItem(itemId).getActionView();
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : "";
    }

    /** Chooses the stars in the rate prompt and confirms. */
    private static void rate(int stars) {
        // Keeps the last shown dialog that contains a RatingBar; prompt stays null if none does.
        Dialog prompt = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (find(dialog.getWindow().getDecorView(), RatingBar.class) != null) {
                prompt = dialog;
            }
        }
        // The rating is set before the positive button is clicked so the prompt reads the chosen
        // number of stars.
        find(prompt.getWindow().getDecorView(), RatingBar.class).setRating(stars);
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEvent.idle();
    }

    private static void clickSnackbarAction(AbsDrawerActivity screen) {
        // snackbar_action is the action button of the snackbar shown inside the coordinator
        // layout.
        screen.parentCoordinatorLayout.findViewById(R.id.snackbar_action).performClick();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text, not just part of
     * it.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first view of the given type, the root itself included,
     * or null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
