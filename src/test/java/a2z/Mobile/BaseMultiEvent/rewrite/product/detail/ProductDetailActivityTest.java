/*
 * Tests the product detail under Robolectric, reaching it the way a user would, through the
 * Products list, with the fragment and list helpers from ProductListActivityTest. openCraneBot
 * builds the list, taps a row, and builds the detail from the intent that tap started. The tests
 * cover the shown fields and the photo and booth intents, a star change reaching the server and
 * staying stored, the page-URL fallback when a product has no text, and a link to a product id
 * that does not exist.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import static a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivityTest.fragment;
import static a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotosActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListFragment;
import a2z.Mobile.Event4261.R;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.List;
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

/** The product detail opened from the list: its data and body, the booth's star, photos and booth. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    /**
     * Created in setUp and stopped in tearDown for each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.starSampleFavourites();
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /** Opens the Products screen and taps the second product (CraneBot 3 of booth 201). */
    private static ProductDetailActivity openCraneBot() {
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class,
                TestEvent.drawerIntent("Products")).setup().get();
        TestEvent.idle();
        // Index 1 follows from the list's order, BerthPlanner, CraneBot 3, StormLamp, so the
        // second child is CraneBot 3.
        list(fragment(products, ProductListFragment.class)).getChildAt(1).performClick();
        Intent detail = shadowOf(products).getNextStartedActivity();
        // The second idle lets the detail's load fill its views before callers read them.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        TestEvent.idle();
        return activity;
    }

    /**
     * Assumes the view with this id is a TextView; any other view type fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductAndOpensItsPhotosAndBooth() {
        ProductDetailActivity activity = openCraneBot();
        assertEquals("CraneBot 3", text(activity, R.id.item_title));
        assertEquals("Anchor Robotics", text(activity, R.id.exhibitor_name));
        assertEquals("Hardware", text(activity, R.id.product_type));
        assertTrue(((AppCompatCheckBox) activity.findViewById(R.id.exhibitor_star)).isChecked());
        // The body is compared with the data given to loadDataWithBaseURL, so a product with text
        // shows it as inline data rather than by loading a URL.
        assertEquals("An autonomous crane arm for container ships.", shadowOf((WebView) activity
                .findViewById(R.id.product_webview)).getLastLoadDataWithBaseURL().data);

        // The short-description card opens the photo viewer with the image URLs in a "urls" string
        // list; the viewer's pager has one page per URL, so one URL gives a count of 1.
        activity.findViewById(R.id.product_short_desc_card).performClick();
        TestEvent.idle();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of("https://www.events.example/products/cranebot.jpg"), photos.getStringArrayListExtra("urls"));
        PhotosActivity viewer = Robolectric.buildActivity(PhotosActivity.class, photos).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.photos_pager)).getAdapter().getCount());

        activity.findViewById(R.id.item_booth).performClick();
        Intent booth = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorProfileActivity.class.getName(), booth.getComponent().getClassName());
        assertEquals(201, ((Booth) booth.getParcelableExtra("booth")).getBoothId());
    }

    @Test
    public void theBoothsStarIsStoredAndLeavesTheExpoPlan() {
        // Signing in first makes the star change go to the server for attendee 9001. Booth 201 was
        // starred in setUp, so the click removes it and the expo plan comes back empty.
        TestEvent.signIn("9001");
        ProductDetailActivity activity = openCraneBot();
        activity.findViewById(R.id.exhibitor_star).performClick();
        TestEvent.idle();
        assertEquals(List.of(), TestEvent.serverExpoPlan("9001"));
        // Finishing reports RESULT_OK, which tells the caller that something changed.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Reopening through the list reads the stored state again, so an unchecked star shows the
        // change was saved, not just drawn.
        ProductDetailActivity again = openCraneBot();
        assertFalse(((AppCompatCheckBox) again.findViewById(R.id.exhibitor_star)).isChecked());
    }

    @Test
    public void aProductWithoutBodyOrShortTextShowsItsPage() throws Exception {
        // Both texts of product 403 are set to null in the event database before the list opens,
        // so the list and the detail read the changed row.
        ContentValues noBody = new ContentValues();
        noBody.putNull("Description");
        noBody.putNull("ShortDescription");
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).update("Product", noBody, "ProductID = ?", "403");
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class,
                TestEvent.drawerIntent("Products")).setup().get();
        TestEvent.idle();
        // The first child is product 403, the first in the list's order.
        list(fragment(products, ProductListFragment.class)).getChildAt(0).performClick();
        ProductDetailActivity berthPlanner = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        TestEvent.idle();
        // With neither text present, the detail loads a page URL built from the product id 403 and
        // the event id 4261 instead of inline data.
        assertEquals("http://www.events.example/mobileproduct.aspx?productid=403&eventid=4261",
                shadowOf((WebView) berthPlanner.findViewById(R.id.product_webview)).getLastLoadedUrl());
    }

    /**
     * JUnit fails the test if it runs longer than 60 seconds.
     */
    @Test(timeout = 60000)
    public void unknownProductLinkShowsNoProduct() {
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
                TestEvent.linkIntent("chirpe://content/product?productid=999")).setup().get();
        TestEvent.idle();
        // A product id with no row leaves the title empty.
        assertEquals("", text(activity, R.id.item_title));
    }
}
