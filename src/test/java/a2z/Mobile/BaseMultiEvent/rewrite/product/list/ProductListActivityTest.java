/*
 * Tests the Products screen under Robolectric. It has a tab of products and a tab of product
 * types, and a type opens a single-type product list, either from its row or from a link. The
 * clock field is handed to RxJava as the computation scheduler, so the test moves search
 * debouncing forward on purpose with advanceTimeBy. The public static fragment and list helpers
 * are also used by ProductDetailActivityTest.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.product.type.ProductTypeListFragment;
import a2z.Mobile.Event4261.R;
import android.content.ContentValues;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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

/** The drawer's Products screen: products and product types in tabs, a type opening its products. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * Created in setUp and stopped in tearDown for each test.
     */
    private StandInServer server;
    /** The computation clock: the drawer's tap counter and the search debounce run on it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // Every request for a computation scheduler gets this one instance, so advancing it also
        // fires timers the activity set up earlier.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }


    /**
     * Walks the support fragment manager's fragments and returns the first one of the requested
     * type; it throws an AssertionError when none matches, so the test fails with the type's name.
     */
    public static <T extends Fragment> T fragment(ProductListActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measures and lays out the fragment's list so its children exist; the fragment's view must
     * already be created, or getView() has nothing to search.
     */
    public static RecyclerView list(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.generic_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Reads only the children that are attached after layout, not every item in the adapter, so
     * rows beyond the 800-pixel height would not appear.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void productsAndTypesInTabsAndSearchNarrowsTheProducts() {
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, TestEvent.drawerIntent("Products"))
                .setup().get();
        TestEvent.idle();
        // Two tabs: one for products and one for product types.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        ProductListFragment products = fragment(activity, ProductListFragment.class);
        assertEquals(List.of("BerthPlanner", "CraneBot 3", "StormLamp"), texts(list(products), R.id.product_title));

        // false sets the query without submitting it. Moving the clock forward 300 ms lets the
        // debounced search run, and idle delivers its results; "Lamp" leaves only StormLamp.
        products.searchView.setQuery("Lamp", false);
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
        TestEvent.idle();
        assertEquals(List.of("StormLamp"), texts(list(products), R.id.product_title));
    }

    @Test
    public void searchPassesOverAProductWithoutDescription() throws Exception {
        // Nulls product 403's Description before the screen loads, so the search must pass over a
        // null field and still return StormLamp for "weather".
        ContentValues noBody = new ContentValues();
        noBody.putNull("Description");
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).update("Product", noBody, "ProductID = ?", "403");
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class,
                TestEvent.drawerIntent("Products")).setup().get();
        TestEvent.idle();
        ProductListFragment products = fragment(activity, ProductListFragment.class);

        products.searchView.setQuery("weather", false);
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
        TestEvent.idle();
        assertEquals(List.of("StormLamp"), texts(list(products), R.id.product_title));
    }

    @Test
    public void aTypeOpensItsProductsFromItsTabOrALink() {
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, TestEvent.drawerIntent("Products"))
                .setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestEvent.idle();
        RecyclerView types = list(fragment(activity, ProductTypeListFragment.class));
        assertEquals(List.of("Hardware", "Software"), texts(types, R.id.item_text));
        // The counts agree with the later checks: Hardware holds 2 products (CraneBot 3 and
        // StormLamp) and Software holds 1 (BerthPlanner).
        assertEquals(List.of("2", "1"), texts(types, R.id.item_count));

        // Tapping Hardware starts ProductListActivity again, filtered to that type; in this
        // single-type mode the tabs are GONE.
        types.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ProductListActivity hardware = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        TestEvent.idle();
        assertEquals(View.GONE, hardware.findViewById(R.id.tabs).getVisibility());
        assertEquals(List.of("CraneBot 3", "StormLamp"),
                texts(list(fragment(hardware, ProductListFragment.class)), R.id.product_title));

        // prodtypeid=2 selects Software, whose only product is BerthPlanner.
        ProductListActivity linked = Robolectric.buildActivity(ProductListActivity.class,
                TestEvent.linkIntent("chirpe://content/productlist?prodtypeid=2")).setup().get();
        TestEvent.idle();
        assertEquals(List.of("BerthPlanner"), texts(list(fragment(linked, ProductListFragment.class)), R.id.product_title));
    }
}
