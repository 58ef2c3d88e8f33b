package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;

/** The start chain: the event list from the server, and an event opened from a link. */
@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEvent.startServer();
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void listShowsTheServersEvents() {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        TestEvent.idle();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.eventList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.event_name);
        assertEquals("Harbor Expo 2027", name.getText().toString());
    }

    @Test
    public void launchLinkDownloadsTheEventAndOpensItsSplash() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chirpe://events?eventid=4261&launch=1"));
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class, link).setup().get();
        TestEvent.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("4261", next.getStringExtra("chirpe_event_id"));
    }
}
