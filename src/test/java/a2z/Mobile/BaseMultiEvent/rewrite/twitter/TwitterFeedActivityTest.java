/*
 * Opens the Twitter feed from the drawer and polls until its list gets an adapter. It then checks
 * the adapter type and the hashtag shown as the toolbar subtitle. Tapping the floating button and
 * then the snackbar action starts TwitterLoginActivity, whose login button makes it finish. This
 * setUp does not reset clicks, and the computation scheduler returns a new TestScheduler on each
 * lookup.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.widget.ListView;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The Twitter feed of the event's hashtag; composing without a Twitter session leads to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class TwitterFeedActivityTest {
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
    public void feedOfTheHashtagAndComposeAsksForSignIn() throws Exception {
        TwitterFeedActivity activity = Robolectric.buildActivity(TwitterFeedActivity.class,
                TestEvent.drawerIntent("Twitter")).setup().get();
        ListView feed = (ListView) activity.findViewById(R.id.twitter_list);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, because real time has to
        // pass before the adapter is set; idle between sleeps lets posted work run.
        for (int i = 0; i < 100 && feed.getAdapter() == null; i++) {
            Thread.sleep(20);
            TestEvent.idle();
        }
        // If the loop ran out, the adapter is still null and instanceof is false here.
        assertTrue(feed.getAdapter() instanceof TweetTimelineListAdapter);
        assertEquals("#HarborExpo27", activity.getToolbar().getSubtitle().toString());

        activity.findViewById(R.id.fab).performClick();
        TestEvent.idle();
        // The snackbar exists only after the idle above, and its action is found by the design
        // library's id.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterLoginActivity.class.getName(), login.getComponent().getClassName());
        TwitterLoginActivity signIn = Robolectric.buildActivity(TwitterLoginActivity.class, login).setup().get();
        signIn.findViewById(R.id.login_button).performClick();
        // isFinishing shows that the sign-in screen called finish after the click.
        assertTrue(signIn.isFinishing());
    }
}
