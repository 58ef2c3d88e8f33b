/*
 * Tests the QR reader's two paths under Robolectric. When an app handles the scan action, the
 * reader starts it for a result and routes the content link that comes back. When no app handles
 * it, the reader opens the link typed into its text field. Each path ends in a started intent that
 * the test checks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The QR reader hands the scan to a scanner app and opens the link the code holds. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerTest {
    /**
     * Created in setUp and stopped in tearDown for each test.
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

    @Test
    public void scannedContentLinkOpensItsScreen() {
        // Registering a ResolveInfo for the scan action makes the package manager report an app
        // that handles it, which is what makes the reader start a scan at all.
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.scanner.example";
        scanner.activityInfo.name = "com.scanner.example.Scan";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("com.google.zxing.client.android.SCAN"), scanner);

        QRScanner activity = Robolectric.buildActivity(QRScanner.class, TestEvent.drawerIntent("QRReader")).setup().get();
        // The reader starts the scan for a result, so the intent is taken from the pending
        // for-result starts.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // This delivers the result to the activity as if the scanner had returned. The SCAN_RESULT
        // link boothid=201 leads to the exhibitor profile with 201 as an int "boothid" extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "chirpe://content/ebooth?boothid=201"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("boothid", 0));
    }

    @Test
    public void withoutScannerATypedWebLinkOpensInTheContentPage() {
        QRScanner activity = Robolectric.buildActivity(QRScanner.class, TestEvent.drawerIntent("QRReader")).setup().get();
        // With no app handling the scan action, nothing is started for a result.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        ((EditText) activity.findViewById(R.id.qr_text)).setText(" https://www.events.example/Show4261/map.html ");
        activity.findViewById(R.id.qr_open).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.events.example/Show4261/map.html", next.getStringExtra("url"));
    }
}
