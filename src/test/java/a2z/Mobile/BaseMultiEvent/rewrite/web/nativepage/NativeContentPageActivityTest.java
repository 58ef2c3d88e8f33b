/*
 * Checks that NativeContentPageActivity loads a page file built from the sample event's menu text
 * inside the template, and when that file is rebuilt. openPage builds the activity from the
 * NativeContentPage drawer intent, runs TestEvent.idle, and turns the WebView's last loaded URL
 * back into a file on disk. Tests can then read that file or overwrite it and change its date
 * before opening the page again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;

import android.net.Uri;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** A native page is its PublicMenu row's HTML inside the bundled template. */
@RunWith(RobolectricTestRunner.class)
public class NativeContentPageActivityTest {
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

    private static File openPage() {
        NativeContentPageActivity activity = Robolectric.buildActivity(NativeContentPageActivity.class,
                TestEvent.drawerIntent("NativeContentPage")).setup().get();
        // Lets queued work finish before the WebView's loaded URL is read.
        TestEvent.idle();
        WebView web = (WebView) activity.findViewById(R.id.webLayout);
        // Only the URL's path is kept, so this expects the page to be loaded from a file URL.
        return new File(Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void drawerRowShowsItsMenuTextInTheTemplate() throws Exception {
        // The expected text comes from the sample event's menu row, and the page must begin with
        // the template's doctype.
        String page = read(openPage());

        assertTrue(page, page.contains("Doors open at 8:00 AM."));
        assertTrue(page, page.startsWith("<!DOCTYPE html>"));
    }

    @Test
    public void storedPageServesUntilTheEventSyncsAgain() throws Exception {
        File stored = openPage();
        Files.write(stored.toPath(), "<p>stored copy</p>".getBytes(StandardCharsets.UTF_8));
        // A date one minute ahead puts the written file after the last sync, so the next open must
        // serve it unchanged.
        stored.setLastModified(System.currentTimeMillis() + 60_000);
        assertTrue(read(openPage()).contains("stored copy"));

        // Written before the last sync: made again from the database.
        stored.setLastModified(System.currentTimeMillis() - 3_600_000);
        // With the file dated an hour back, the written text is replaced and the menu text from
        // the database returns.
        assertTrue(read(openPage()).contains("Doors open at 8:00 AM."));
    }
}
