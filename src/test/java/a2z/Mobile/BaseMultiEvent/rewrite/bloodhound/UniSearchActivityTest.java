package a2z.Mobile.BaseMultiEvent.rewrite.bloodhound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import a2z.Mobile.BaseMultiEvent.TestEvent;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The universal search row opens its (drawer-only) screen. */
@RunWith(RobolectricTestRunner.class)
public class UniSearchActivityTest {
    /**
     * Started for each test and stopped in tearDown.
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
    public void searchRowOpensTheScreen() {
        Intent intent = TestEvent.drawerIntent("UniversalSearch");
        // The drawer intent's component is the search screen.
        assertEquals(UniSearchActivity.class.getName(), intent.getComponent().getClassName());

        UniSearchActivity activity = Robolectric.buildActivity(UniSearchActivity.class, intent).setup().get();

        // The activity has not finished itself after setup.
        assertFalse(activity.isFinishing());
    }
}
