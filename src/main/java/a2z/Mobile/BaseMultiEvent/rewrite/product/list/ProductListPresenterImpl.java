/*
 * Decides which tabs the product list screen shows, based on the launch extras. With no extras it
 * queries the product type table once on an io thread, then on the main thread shows two tabs if
 * any type exists or one tab otherwise. With a product type, given directly or by id, it hides the
 * tab bar and shows a single list titled with that type's name. It also keeps the last selected
 * tab index, so the view can restore it after rebuilding tabs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.database.Cursor;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListPresenterImpl implements ProductListContract.ProductListPresenter {

    private final BriteDatabase database;
    /**
     * Title string ids in page order: the product list, then the type list. The one-tab case uses
     * only the first.
     */
    static final int[] twoTabTitleIds = new int[] {6227, 6228};
    static final int[] oneTabTitleIds = new int[] {6227};
    ProductListContract.ProductListView view;
    /**
     * Starts empty so onLoadStarted can unsubscribe even before any query has run.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private int selectedTab;

    ProductListPresenterImpl(BriteDatabase database) {
        this.database = database;
    }

    public  void bindView(ProductListContract.ProductListView view, Bundle extras) {
        this.view = view;
        // An empty bundle means no type filter. A bundle holding only other keys matches neither
        // branch and shows nothing.
        if (extras.keySet().size() == 0) {
            loadTypes(new String[0], null);
        } else {
            if (extras.containsKey("prodtype")) {
                ProductType productType = extras.getParcelable("prodtype");
                String title = productType.getName();
                loadTypes(new String[]{title}, productType);
            } else if (extras.containsKey("prodtypeid")) {
                int id = extras.getInt("prodtypeid");
                // Blocks the calling thread until the io query emits the type; its name then
                // becomes the single tab title.
                ProductType productType = loadProductType(id);
                String title = productType.getName();
                loadTypes(new String[]{title}, productType);
            }
        }
    }

    @Override
    public void attachView(ProductListContract.ProductListView view, Bundle extras) {
        bindView(view, extras);
    }

    @Override
    public void onLoadStarted() {
        // Drops the view and cancels any pending type query, so its result is not delivered
        // without a view.
        this.view = null;
        subscription.unsubscribe();
    }

    @Override
    public void onLoadReset() {

    }

    public void loadTypes(final String[] titles, final ProductType productType) {
        if (titles.length == 0) {
            // take(1) ends after the first result, so later changes to the ProductType table do
            // not rebuild the tabs.
            subscription = database.createQuery("ProductType", ProductType.factory.selectAll().statement, new String[0])
                    .map(ProductQueryMapper.getInstance())
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProductFilterAction.create(this, productType));
        } else if (titles.length == 1 && productType != null) {
            view.hideTabs();
            view.showTypeTabs(titles, productType);
            view.setSubtitle(titles[0]);
        }
    }

    /**
     * Show the type tab only when product types exist: a type table with at least one row gives
     * two tabs.
     */
    static int[] mapQuery(SqlBrite.Query query) {
        try (Cursor cursor = query.run()) {
            // The try block closes the cursor, and a null cursor counts as an empty table.
            return cursor != null && cursor.moveToFirst() ? twoTabTitleIds : oneTabTitleIds;
        }
    }

    static void onQueryResult(ProductListPresenterImpl presenter, ProductType productType, int[] titleIds) {
        // Two ids show both tabs with the bar visible. One id hides the bar, shows the single
        // page, and uses its title as the toolbar subtitle instead.
        if (titleIds.length == 2) {
            presenter.view.showTabs(titleIds, productType);
        } else {
            presenter.view.hideTabs();
            presenter.view.showTabs(titleIds, productType);
            presenter.view.setSubtitleRes(titleIds[0]);
        }
    }

    private ProductType loadProductType(int id) {
        SqlDelightStatement statement = ProductType.factory.selectById(id);
        return database.createQuery("ProductType", statement.statement, statement.args)
            .mapToOne(ProductType.cursorMapper)
                .map(ProductType.Builder::build)
                .subscribeOn(Schedulers.io())
                .take(1).toBlocking().first();
    }

    void showSelectedTab() {
        // Needs an attached view; the activity calls this after it rebuilds its tabs.
        view.selectTab(selectedTab);
    }

    void setSelectedTab(int selectedTab) {
        // Only stored here; it takes effect at the next showSelectedTab.
        this.selectedTab = selectedTab;
    }


}
