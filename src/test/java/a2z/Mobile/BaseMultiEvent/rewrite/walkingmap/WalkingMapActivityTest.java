/*
 * Tests the walking-map screen in four cases. A signed-in contact causes one DownloadManager
 * request for their guide, and once a broadcast reports it complete, a view intent for a PDF
 * starts. A PDF already kept in the app's external downloads folder is opened from its file, with
 * and without an active network, and nothing is downloaded. Without sign-in, the screen shows
 * login actions, starts LoginActivity with a flag and opens a bundled sample copied to a file. A
 * snackbar action leads to a store page for a PDF viewer.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.walkingmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.Event4261.R;
import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The walking map: the signed-in person's PDF guide, or login and the bundled sample. */
@RunWith(RobolectricTestRunner.class)
public class WalkingMapActivityTest {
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
    public void signedInPersonsGuideIsDownloadedAndOpened() {
        TestEvent.signIn("9001");
        WalkingMapActivity activity = Robolectric.buildActivity(WalkingMapActivity.class,
                TestEvent.drawerIntent("WalkingMap")).setup().get();

        // Signed in, the login actions take no space.
        assertEquals(View.GONE, activity.findViewById(R.id.login_actions).getVisibility());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Exactly one request is queued right after setup, with no idle needed.
        assertEquals(1, shadow.getRequestCount());
        // An empty Query matches every queued download; the first row's COLUMN_ID is the id the
        // request was stored under.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        // Shadow.extract gives the shadow of the stored request, which exposes its URI and lets
        // the test set its status.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadow.getRequest(id));
        // The URI carries ContactID=9001, the signed-in contact.
        assertEquals("https://www.events.example/Show4261/Public/nz_ALMyShowGuide.aspx?Task=Download&Print=1"
                + "&ContactID=9001&Mode=2", request.getUri().toString());

        // The status is set first, then the completion broadcast is sent with the same id.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestEvent.idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // Only the end of the URI is checked, with the name Harbor Expo 2027_walking_map.pdf.
        assertTrue(open.getData().toString().endsWith("Harbor Expo 2027_walking_map.pdf"));
    }

    @Test
    public void theKeptGuideIsOpenedOnlineAndOffline() throws Exception {
        TestEvent.signIn("9001");
        Context app = RuntimeEnvironment.getApplication();
        // The same name in getExternalFilesDir(DIRECTORY_DOWNLOADS); createNewFile returns false
        // if the file already exists, so the assertion also rules out a file from an earlier run.
        File kept = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Harbor Expo 2027_walking_map.pdf");
        kept.getParentFile().mkdirs();
        assertTrue(kept.createNewFile());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The activity is built twice, first on the default network and then after
        // setActiveNetworkInfo(null) reports none; both runs must open the kept file by its file
        // URI.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            WalkingMapActivity activity = Robolectric.buildActivity(WalkingMapActivity.class,
                    TestEvent.drawerIntent("WalkingMap")).setup().get();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals("file://" + kept.getAbsolutePath(), open.getData().toString());
        }
        // No request at all across both runs, so the kept file is opened instead of a download.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void withoutLoginItOffersLoginAndOpensTheSample() {
        // Only this test grants WRITE_EXTERNAL_STORAGE before building the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WalkingMapActivity activity = Robolectric.buildActivity(WalkingMapActivity.class,
                TestEvent.drawerIntent("WalkingMap")).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_actions).getVisibility());

        activity.findViewById(R.id.login_button).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The key from_waling_map is read as written and defaults to false when it is absent.
        assertTrue(login.getBooleanExtra("from_waling_map", false));

        activity.findViewById(R.id.sample_button).performClick();
        Intent sample = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", sample.getType());
        // The sample's data URI is read as a file path; the copy must be named
        // walkingMapSample.pdf and must not be empty.
        File copy = new File(sample.getData().getPath());
        assertEquals("walkingMapSample.pdf", copy.getName());
        assertTrue(copy.length() > 0);
    }

    @Test
    public void withoutAPdfViewerItOffersOneFromTheStore() {
        WalkingMapActivity activity = Robolectric.buildActivity(WalkingMapActivity.class,
                TestEvent.drawerIntent("WalkingMap")).setup().get();
        // Without sign-in, and with nothing in Robolectric's package manager to handle a PDF, the
        // snackbar appears after this idle.
        TestEvent.idle();

        View action = activity.findViewById(android.support.design.R.id.snackbar_action);
        action.performClick();
        // The action starts a view intent whose data is the viewer's store URL.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer",
                store.getData().toString());
    }
}
