/*
 * Robolectric test of the categories tab on the Exhibitors screen, reusing the list helpers of the
 * exhibitor list test. The screen is opened from its drawer intent and its pager is moved to the
 * second page. For each chosen row, openCategory then finds the categories fragment, checks the
 * row's label and taps it. It then builds the exhibitor list activity the tap started and returns
 * the exhibitor names that list shows. The started screen must carry the tapped label as the title
 * of its first tab.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.list;
import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.listFragment;
import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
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

/** The Exhibitors screen's categories tab: a category or sub-category opens its exhibitors. */
@RunWith(RobolectricTestRunner.class)
public class ProductCategoryFragmentTest {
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

    /** Taps a row of the categories tab and opens the exhibitor list it starts; gives its names. */
    private static List<String> openCategory(ExhibitorListActivity activity, int row, String label) {
        // Keeps the last ProductCategoryFragment the manager holds. If none is found it stays null
        // and list() receives null.
        ProductCategoryFragment categories = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductCategoryFragment) {
                categories = (ProductCategoryFragment) fragment;
            }
        }
        RecyclerView rows = list(categories);
        // The tab shows six rows in one list, holding both the categories and the sub-categories
        // that are tapped below.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(label, ((TextView) rows.getChildAt(row).findViewById(R.id.item_text)).getText().toString());
        rows.getChildAt(row).performClick();

        // getNextStartedActivity takes the intent recorded by the tap, so the second call to this
        // helper gets only its own row's intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ExhibitorListActivity filtered = Robolectric.buildActivity(ExhibitorListActivity.class, next).setup().get();
        TestEvent.idle();
        assertEquals(label, ((TabLayout) filtered.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        return names(list(listFragment(filtered)));
    }

    @Test
    public void categoryAndSubCategoryOpenTheirExhibitors() {
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class, TestEvent.drawerIntent("Exhibitors"))
                .setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestEvent.idle();

        // Row 0, Automation, lists two exhibitors, while row 2, Software, lists only Dockside
        // Software.
        assertEquals(List.of("Anchor Robotics", "Dockside Software"), openCategory(activity, 0, "Automation"));
        assertEquals(List.of("Dockside Software"), openCategory(activity, 2, "Software"));
    }
}
