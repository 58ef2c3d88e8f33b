/*
 * Exercises the floor-plan map screen. It covers opening the screen from a content link or from an
 * exhibitor's map-it icon, the plan URL loaded into its WebView, and the script that marks booths
 * once the page finishes. It also covers booth search in the toolbar and the offer of another map
 * when a found booth lies there. Each test resets event state and clicks, starts the test server,
 * opens the sample event and routes RxJava computation work to a TestScheduler that the tests
 * never advance. Page loads are completed by hand through pageFinished, because the shadow WebView
 * records each URL without loading it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The floor-plan map: its plan, the highlighted booths, booth search and an exhibitor's map it. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * This is the prefix of every plan URL in these tests; the map's plan file name, such as
     * "hall-a.xml", is appended to it.
     */
    private static final String PLAN = "http://s31.expo.example/ExpoService/Floorplan/Images/"
            + "6F9619FF-8B86-D011-B42D-00C04FC96426_";
    private StandInServer server;
    /** The computation clock: the drawer's tap counter (and any debounce) run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The hook is set after openEvent, so only work scheduled later runs on clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void mapLinkLoadsThePlanAndABoothSearchMarksTheBooth() {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class,
                TestEvent.linkIntent("chirpe://content/map?mapid=1")).setup().get();
        TestEvent.idle();
        WebView plan = (WebView) activity.findViewById(R.id.map_webview);
        // mapid=1 selects Hall A, whose plan file is hall-a.xml.
        assertEquals(PLAN + "hall-a.xml", shadowOf(plan).getLastLoadedUrl());
        assertEquals("Hall A", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // The plan finishes loading: the highlighted booth of this map is outlined.
        pageFinished(plan);
        // The marking script reaches the WebView as a loaded URL, so the last loaded URL now holds
        // it. Booth 201 is the highlighted booth of map 1.
        assertTrue(shadowOf(plan).getLastLoadedUrl().contains("var boothIds = [ 'booth_201' ]"));

        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("beacon", false);
        TestEvent.idle();
        RecyclerView booths = (RecyclerView) activity.findViewById(R.id.map_booth_list);
        // Exact measure specs and a manual layout make the RecyclerView create its child views.
        // Without them, getChildAt(0) would find nothing.
        booths.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        booths.layout(0, 0, 480, 800);
        assertEquals(1, booths.getAdapter().getItemCount());
        assertEquals("Beacon Lights", ((TextView) booths.getChildAt(0).findViewById(R.id.exhibitor_name)).getText().toString());

        // Tapping the result marks booth 202 on the current plan and hides the result list, with
        // no idle needed.
        booths.getChildAt(0).performClick();
        assertTrue(shadowOf(plan).getLastLoadedUrl().contains("getElementById('booth_202')"));
        assertEquals(View.GONE, booths.getVisibility());
    }

    @Test
    public void exhibitorMapItOpensTheBoothsMapWithTheBoothMarked() {
        ExhibitorProfileActivity exhibitor = Robolectric.buildActivity(ExhibitorProfileActivity.class,
                TestEvent.linkIntent("chirpe://content/ebooth?boothid=203")).setup().get();
        TestEvent.idle();
        exhibitor.findViewById(R.id.activity_main_mapit_icon).performClick();
        // The map-it tap starts the map screen. The captured intent is used to build MapActivity
        // directly, as the app would receive it.
        Intent mapIt = shadowOf(exhibitor).getNextStartedActivity();

        MapActivity activity = Robolectric.buildActivity(MapActivity.class, mapIt).setup().get();
        TestEvent.idle();
        WebView plan = (WebView) activity.findViewById(R.id.map_webview);
        // Booth 203 is on Hall B, so its plan is hall-b.xml, and the toolbar subtitle names the
        // booth's exhibitor.
        assertEquals(PLAN + "hall-b.xml", shadowOf(plan).getLastLoadedUrl());
        assertEquals("Current Energy", ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle().toString());
        pageFinished(plan);
        assertTrue(shadowOf(plan).getLastLoadedUrl().contains("getElementById('booth_203')"));
    }

    @Test
    public void aBoothOnAnotherMapOffersThatMap() {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class,
                TestEvent.linkIntent("chirpe://content/map?mapid=1")).setup().get();
        TestEvent.idle();
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // "dockside" finds a booth on map 2, not on the open map 1.
        search.setQuery("dockside", false);
        TestEvent.idle();
        RecyclerView booths = (RecyclerView) activity.findViewById(R.id.map_booth_list);
        booths.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        booths.layout(0, 0, 480, 800);
        booths.getChildAt(0).performClick();
        TestEvent.idle();

        // Instead of marking the booth, the screen shows a snackbar whose action names the
        // exhibitor. Tapping the action starts MapActivity for map 2 and finishes this one.
        View action = activity.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Dockside Software", ((TextView) action).getText().toString());
        action.performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(2, other.getIntExtra("mapid", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkBoothIsMarkedByItsBoothIdAndUnknownIdsDoNotHang() {
        Intent link = TestEvent.linkIntent("chirpe://content/map?mapid=1&boothid=202");
        // The link's query parameters arrive as int extras, so boothid is 202.
        assertEquals(202, link.getIntExtra("boothid", 0));
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, link).setup().get();
        TestEvent.idle();
        WebView plan = (WebView) activity.findViewById(R.id.map_webview);
        assertEquals("Beacon Lights", ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle().toString());
        pageFinished(plan);
        assertTrue(shadowOf(plan).getLastLoadedUrl().contains("getElementById('booth_202')"));

        // boothid 999 matches no booth, yet the plan of map 2 still loads and the test carries on.
        MapActivity unknown = Robolectric.buildActivity(MapActivity.class,
                TestEvent.linkIntent("chirpe://content/map?mapid=2&boothid=999")).setup().get();
        TestEvent.idle();
        assertEquals(PLAN + "hall-b.xml", shadowOf((WebView) unknown.findViewById(R.id.map_webview)).getLastLoadedUrl());

        MapActivity noMap = Robolectric.buildActivity(MapActivity.class,
                TestEvent.linkIntent("chirpe://content/map?mapid=99")).setup().get();
        TestEvent.idle();
        // mapid 99 matches no map, so no plan URL is ever loaded.
        assertNull(shadowOf((WebView) noMap.findViewById(R.id.map_webview)).getLastLoadedUrl());
    }

    /**
     * Calls the WebViewClient's onPageFinished with the last loaded URL, as a real load would. It
     * then idles so that the script load it triggers is recorded.
     */
    private static void pageFinished(WebView plan) {
        ShadowWebView shadow = shadowOf(plan);
        shadow.getWebViewClient().onPageFinished(plan, shadow.getLastLoadedUrl());
        TestEvent.idle();
    }
}
