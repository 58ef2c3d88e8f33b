/*
 * Loads a product, its booth and its product type name from a sqlbrite database, hands them to the
 * attached view, and writes a booth's on-device favorite flag. Reads are blocking: each query is
 * subscribed on the io scheduler and the caller waits for its first result. A favorite change
 * updates the Booth table, then reloads the booth and reports back to the view on the main thread.
 * It does this through small Func1 and Action1 classes that use the package-private view, database
 * and preference fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ProductDetailPresenterImpl implements ProductDetailContract.ProductDetailPresenter {

    /**
     * Set in attachView and cleared by onLoadStarted and detach. BoothSelectedAction reads it when
     * a favorite change completes.
     */
    ProductDetailContract.ProductDetailView view;

    final SharedPreferences preferences;
    final SharedPreferences secondaryPreferences;
    final com.squareup.sqlbrite.BriteDatabase database;
    private Subscription subscriptions = rx.subscriptions.Subscriptions.empty();


    public ProductDetailPresenterImpl(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences preferences, SharedPreferences secondaryPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.secondaryPreferences = secondaryPreferences;
    }

    @Override
    public void attachView(ProductDetailContract.ProductDetailView view, Bundle bundle) {
        this.view = view;
        // A parcelled product is shown as it is, and only a product id triggers a product query. A
        // missing row yields null, so nothing is shown.
        if (bundle.containsKey("product")) {
            Product product = bundle.getParcelable("product");
            Booth booth = loadBooth(product.boothId().intValue());
            view.showProduct(product, booth, loadProductType(product));
        } else if (bundle.containsKey("productid")) {
            Product product = loadProduct(bundle.getInt("productid"));
            if (product != null) {
                Booth booth = loadBooth(product.boothId());
                view.showProduct(product, booth, loadProductType(product));
            }
        }

    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    /**
     * Called by the screen when it is destroyed; callbacks arriving afterwards find no view.
     */
    @Override
    public void detach() {
        view = null;
    }

    private Product loadProduct(int productId) {
        com.squareup.sqldelight.SqlDelightStatement query = Product.factory.selectById(productId);
        // take(1) and first() end the subscription after one result, because a sqlbrite query
        // keeps emitting whenever its table changes.
        return database.createQuery("Product", query.statement, query.args)
            .mapToOneOrDefault(Product.cursorMapper, null)
            .take(1)
            .subscribeOn(Schedulers.io())
            .toBlocking()
            .first();
    }

    final Booth loadBooth(int boothId) {
        com.squareup.sqldelight.SqlDelightStatement query = Booth.factory.selectById(boothId);
        // mapToOne maps the single row returned for this booth id.
        return database.createQuery("Booth", query.statement, query.args)
            .mapToOne(Booth.cursorMapper)
            .subscribeOn(Schedulers.io())
            .take(1)
            .toBlocking()
            .first();
    }

    private String loadProductType(Product product) {
        com.squareup.sqldelight.SqlDelightStatement query = ProductType.factory.selectNameByProductId(product.id());
        return (String) database.createQuery("ProductType", query.statement, query.args)
            .map(CursorStringFunc.getInstance())
            .subscribeOn(Schedulers.io())
            .take(1)
            .toBlocking()
            .first();
    }

    @Override
    public void setBoothFavorite(Booth booth, boolean isFavorite) {
        ContentValues cv = new ContentValues();
        cv.put("IsFavoriteonDevice", isFavorite);
        // Example: booth id 42 with isFavorite true sets IsFavoriteonDevice to 1 where BoothID =
        // '42'. One changed row passes the filter, the booth is reread on the io scheduler, and
        // the view is updated on the main thread.
        String selection = String.format("%s = ?", "BoothID");
        String[] args = {String.valueOf(booth.getBoothId())};
        // message resource shown once the booth has been updated
        int messageId = isFavorite ? 6479 : 6481;

        // The update runs here on the calling thread, because Observable.just takes an already
        // computed row count. A count of 0 stops the chain before the reload.
        Observable.just(database.update("Booth", cv, selection, args))
            .filter(PositiveIntegerFunc.getInstance())
            .map(BoothLookupFunc.create(this, booth))
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BoothSelectedAction.create(this, messageId), ErrorPrintAction.getInstance());
    }
}
