package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import rx.f_2;
import rx.m;
import rx.schedulers.Schedulers;

/**
 * The view reference is cleared when a load starts, so callbacks arriving afterwards would meet a
 * null view.
 */
public class ProductDetailPresenterImpl implements ProductDetailContract.ProductDetailPresenter {

    ProductDetailContract.ProductDetailView view;

    final SharedPreferences preferences;
    final SharedPreferences secondaryPreferences;
    final com.squareup.b.b_2 database;
    private m subscriptions = rx.h.e.a();


    public ProductDetailPresenterImpl(com.squareup.b.b_2 database, SharedPreferences preferences, SharedPreferences secondaryPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.secondaryPreferences = secondaryPreferences;
    }

    @Override
    public void attachView(ProductDetailContract.ProductDetailView view, Bundle bundle) {
        this.view = view;
        if (bundle.containsKey("product")) {
            Product product = bundle.getParcelable("product");
            Booth booth = loadBooth(product.b().intValue());
            view.showProduct(product, booth, loadProductType(product));
        } else if (bundle.containsKey("productid")) {
            Product product = loadProduct(bundle.getInt("productid"));
            Booth booth = loadBooth(product.b());
            view.showProduct(product, booth, loadProductType(product));
        }

    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    private Product loadProduct(int productId) {
        com.squareup.c.d query = Product.a.a(productId);
        return database.a("Product", query.a, query.b)
            .a(Product.b)
            .b(1)
            .b(Schedulers.io())
            .k()
            .a();
    }

    /**
     * Package-visible so the lookup function can reload a booth after its favourite flag changes.
     */
    final Booth loadBooth(int boothId) {
        com.squareup.c.d query = Booth.a.a(boothId);
        return database.a("Booth", query.a, query.b)
            .a(Booth.c)
            .b(Schedulers.io())
            .b(1)
            .k()
            .a();
    }

    /**
     * Yields an empty string when the type query has no row or fails.
     */
    private String loadProductType(Product product) {
        com.squareup.c.d query = ProductType.a.b(product.a());
        return database.a("ProductType", query.a, query.b)
            .f(CursorStringFunc.getInstance())
            .b(Schedulers.io())
            .b(1)
            .k()
            .a();
    }

    @Override
    public void setBoothFavorite(Booth booth, boolean isFavorite) {
        ContentValues cv = new ContentValues();
        cv.put("IsFavoriteonDevice", isFavorite);
        String selection = String.format("%s = ?", "BoothID");
        String[] args = {String.valueOf(booth.a())};
        // message resource shown once the booth has been updated
        int messageId = isFavorite ? 6479 : 6481;

        f_2.a(database.a("Booth", cv, selection, args))
            .d(PositiveIntegerFunc.getInstance())
            .f(BoothLookupFunc.create(this, booth))
            .b(Schedulers.io())
            .a(rx.a.b.a_2.a())
            .a(BoothSelectedAction.create(this, messageId), ErrorPrintAction.getInstance());
    }
}
