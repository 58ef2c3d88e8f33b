/*
 * Opens the event info screen for the sample event with the navigation extra from IntentFactory,
 * and checks that the description field shows the event's text. Setup resets state, starts the
 * test server, opens the sample event and parks RxJava computation work on a TestScheduler that
 * never advances.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.junit.Assert.assertEquals;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.widget.TextView;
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

/** Event info, the sample event's home, shows the event's description. */
@RunWith(RobolectricTestRunner.class)
public class EventInfoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Timed work (the header's tap counter) waits on a clock that stands still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void showsTheEventDescription() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventInfoActivity.class)
                .putExtra("navigation", IntentFactory.getInstance().getNavigation());
        // setup() runs create through resume. The description is read with no idle afterwards, so
        // it must already be set once setup returns.
        EventInfoActivity info = Robolectric.buildActivity(EventInfoActivity.class, open).setup().get();

        TextView description = (TextView) info.findViewById(R.id.event_description);
        // This is the description that the sample event carries.
        assertEquals("Three days of exhibits, sessions and networking on the harbor.", description.getText().toString());
    }
}
