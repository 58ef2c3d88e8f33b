/*
 * Tests show specials from the list to the detail screen, and from links. The first test signs in
 * contact 9001, opens the list, clicks the first special and builds the detail from the captured
 * intent. It then checks that starring the booth adds booth 202 to the contact's expo plan, read
 * back through the app's own API service, and that clicking the booth starts the exhibitor
 * profile. The other two tests open the detail from ssid= links, one known and one unknown. Here
 * the computation scheduler returns a new TestScheduler on each lookup, and tearDown idles before
 * it stops the server.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list.ShowSpecialListActivity;
import a2z.Mobile.Event4261.R;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The show-specials list, its detail with the booth's star and link, and the ssid= link. */
@RunWith(RobolectricTestRunner.class)
public class ShowSpecialTest {
    /**
     * Shared by signIn and the expo-plan query, so both refer to the same contact.
     */
    private static final String CONTACT = "9001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // Runs what the last clicks posted, such as ButterKnife taking clicks again.
        TestEvent.idle();
        // Stopping comes after the idle above, so the posted work runs while the server is still
        // up.
        TestEvent.stop(server);
    }

    /**
     * Text of a TextView found directly on the activity; a wrong id gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The booth ids of the contact's expo plan, as the server answers the app's service. */
    private static List<Integer> serverExpoPlan() {
        // Calls getMyExpoPlanRx with the fixed arguments shown and the contact, then blocks for
        // the first emission, so the test reads the server's state and not the screen's. Each
        // BoothInfo in the result adds its boothId.
        List<Integer> ids = new ArrayList<>();
        for (BoothInfo booth : A2zApplication.getInstance().getApiService()
                .getMyExpoPlanRx("test", "1042", CONTACT).toBlocking().first().rootNode.result.value) {
            ids.add(booth.boothId);
        }
        return ids;
    }

    @Test
    public void listOpensTheDetailWhoseStarReachesTheServerAndWhoseBoothOpens() {
        TestEvent.signIn(CONTACT);
        ShowSpecialListActivity list = Robolectric.buildActivity(ShowSpecialListActivity.class,
                TestEvent.drawerIntent("Show Specials")).setup().get();
        TestEvent.idle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.generic_list);
        // Zero specs mean UNSPECIFIED with size 0; the layout call then gives the list 480 by 800
        // bounds for its rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Beacon Lights", ((TextView) rows.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("20% off StormLamp",
                ((TextView) rows.getChildAt(0).findViewById(R.id.item_subtitle)).getText().toString());

        // The click only records a start intent; the detail screen is built from it next.
        rows.getChildAt(0).performClick();
        ShowSpecialDetailActivity detail = Robolectric.buildActivity(ShowSpecialDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestEvent.idle();
        assertEquals("20% off StormLamp", text(detail, R.id.item_title));
        CheckBox star = (CheckBox) detail.findViewById(R.id.exhibitor_star);
        assertFalse(star.isChecked());
        // Booth 202 is absent before the star is clicked, so the later check shows that the click
        // added it.
        assertFalse(serverExpoPlan().contains(202));

        star.performClick();
        TestEvent.idle();
        // Both the checkbox and the server's plan must change after one click.
        assertTrue(star.isChecked());
        assertTrue(serverExpoPlan().contains(202));

        detail.findViewById(R.id.item_booth).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The booth travels as a Parcelable extra named booth, and its id must still be 202.
        assertEquals(202, ((Booth) profile.getParcelableExtra("booth")).getBoothId());
    }

    @Test
    public void ssidLinkOpensThatSpecial() {
        // No sign-in is needed for the link; ssid 802 loads a special together with its
        // exhibitor's name.
        Activity detail = Robolectric.buildActivity(ShowSpecialDetailActivity.class,
                TestEvent.linkIntent("chirpe://content/showspecial?ssid=802")).setup().get();
        TestEvent.idle();
        assertEquals("Free BerthPlanner trial", text(detail, R.id.item_title));
        assertEquals("Dockside Software", text(detail, R.id.exhibitor_name));
    }

    /**
     * The 60000 ms timeout fails the test rather than letting it hang.
     */
    @Test(timeout = 60000)
    public void unknownSsidLinkShowsNoSpecial() {
        Activity detail = Robolectric.buildActivity(ShowSpecialDetailActivity.class,
                TestEvent.linkIntent("chirpe://content/showspecial?ssid=999")).setup().get();
        TestEvent.idle();
        // Empty text means no special was bound to the title.
        assertEquals("", text(detail, R.id.item_title));
    }
}
