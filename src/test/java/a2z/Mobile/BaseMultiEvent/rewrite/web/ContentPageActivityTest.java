package a2z.Mobile.BaseMultiEvent.rewrite.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.Event4261.R;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The web content page: its URL, the links it hands to other apps or screens, downloads and PDFs. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageActivityTest {
    /**
     * Returned by TestEvent.startServer in setUp and passed to TestEvent.stop after each test.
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

    private ContentPageActivity open() {
        // setup() takes the activity through create, start and resume, so it has already asked the
        // WebView to load by the time a test reads it.
        return Robolectric.buildActivity(ContentPageActivity.class, TestEvent.drawerIntent("Content")).setup().get();
    }

    @Test
    public void contentRowLoadsItsPage() {
        ContentPageActivity activity = open();

        WebView web = (WebView) activity.findViewById(R.id.webLayout);
        // The shadow keeps the last URL given to the WebView; the Content drawer row must load
        // this hotels page and set the screen title to Hotels.
        assertEquals("https://www.events.example/Show4261/hotels.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Hotels", activity.getTitle().toString());
    }

    @Test
    public void linksGoToTheirAppsAndScreens() {
        ContentPageActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.webLayout);
        WebViewClient client = shadowOf(web).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);

        // A true return means the activity took the link itself instead of letting the WebView
        // navigate, so each true case is followed by a check on the intent it started.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:5035550100"));
        assertEquals(Intent.ACTION_DIAL, shadow.getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:info@events.example"));
        assertEquals(Intent.ACTION_SENDTO, shadow.getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=x.y"));
        assertEquals("play.google.com", shadow.getNextStartedActivity().getData().getHost());
        // A chirpe content link opens a screen inside the app; the speakerid value 5 must reach
        // SpeakerProfileActivity as an int extra, where the default 0 would show it was missing.
        assertTrue(client.shouldOverrideUrlLoading(web, "chirpe://content/speaker?speakerid=5"));
        Intent speaker = shadow.getNextStartedActivity();
        assertEquals(SpeakerProfileActivity.class.getName(), speaker.getComponent().getClassName());
        assertEquals(5, speaker.getIntExtra("speakerid", 0));
        // A plain web link, or one without a host, stays in the page.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.events.example/Show4261/map.html"));
        assertFalse(client.shouldOverrideUrlLoading(web, "sms:5035550100"));
        // The four reads above emptied the queue of started intents, so null here shows that
        // neither link left to the page started anything.
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void downloadGoesToTheDownloadManager() {
        ContentPageActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.webLayout);

        // The arguments are the URL, user agent, content disposition, MIME type and content
        // length.
        shadowOf(web).getDownloadListener().onDownloadStart("https://www.events.example/brochure.zip", "", "", "application/zip", 10);
        // The download manager takes only http and https links; others are left to the page.
        shadowOf(web).getDownloadListener().onDownloadStart("blob:https://www.events.example/1", "", "", "application/pdf", 10);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the https zip link becomes a request, so the count is one, not two.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void pdfOpensTheCopyTheDownloadServiceFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The sample event's stored floorplan.pdf must be non-empty so that the byte comparison at
        // the end compares real content.
        File stored = TestEvent.storedPdf(TestEvent.SAMPLE_EVENT, "floorplan.pdf");
        assertTrue(stored.length() > 0);

        // The permission is granted before the activity opens; the not-stored test below grants
        // none.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentPageActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.webLayout);
        String link = "https://www.events.example/custom/mobile/4261/floorplan.pdf";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals("application/pdf", view.getType());
        assertEquals("file", view.getData().getScheme());
        // The file URI the viewer gets must hold the same bytes as the stored copy, so the PDF is
        // opened from that copy and not from the https link.
        assertArrayEquals(java.nio.file.Files.readAllBytes(stored.toPath()), java.nio.file.Files.readAllBytes(new File(view.getData().getPath()).toPath()));
    }

    @Test
    public void pdfNotStoredOpensFromItsLink() {
        ContentPageActivity activity = open();
        WebView web = (WebView) activity.findViewById(R.id.webLayout);
        String link = "https://www.events.example/custom/mobile/4261/other.pdf";

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));

        Intent view = shadowOf(activity).getNextStartedActivity();
        // other.pdf has no stored copy, so the viewer gets the original https link, typed as a
        // PDF.
        assertEquals(link, view.getDataString());
        assertEquals("application/pdf", view.getType());
    }
}
