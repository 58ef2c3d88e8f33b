package a2z.Mobile.BaseMultiEvent.rewrite.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The video gallery lists the event's MediaLibrary videos and plays the chosen one from its URL. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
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
    public void listsTheVideosAndOpensOne() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                TestEvent.drawerIntent("VideoGallery")).setup().get();
        TestEvent.idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);
        // UNSPECIFIED measure, then a fixed 480 by 1600 layout, so the rows get views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.video_title);
        assertEquals("Anchor Robotics demo", title.getText().toString());

        list.getChildAt(0).performClick();

        Intent play = shadowOf(activity).getNextStartedActivity();
        // Playback is handed to any app that takes a view intent with the video's URL and a
        // wildcard video type.
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://streamingvideo.example/videos/anchor-demo/play.mp4", play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void searchMatchesTheTitleOrTheExhibitor() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                TestEvent.drawerIntent("VideoGallery")).setup().get();
        TestEvent.idle();
        // MenuItemCompat reads the action view through the support library from Robolectric's
        // record of the options menu.
        SearchView search = (SearchView) MenuItemCompat.getActionView(
                shadowOf(activity).getOptionsMenu().findItem(R.id.action_search));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.generic_list);

        // Each of the two queries narrows the two videos to one; only the adapter count is
        // checked, so no layout is needed.
        search.setQuery("Tidal", false);
        TestEvent.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("current energy", false);
        TestEvent.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty query shows both videos again.
        search.setQuery("", false);
        TestEvent.idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
