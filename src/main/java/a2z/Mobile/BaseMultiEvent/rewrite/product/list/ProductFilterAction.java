/*
 * Adapts an RxJava item callback into a call on ProductListPresenterImpl.onQueryResult, binding a
 * presenter and a product type at creation so each emitted array of title ids reaches that
 * presenter together with that type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductFilterAction implements rx.functions.Action1 {
    private final ProductListPresenterImpl presenter;
    private final ProductType type;

    private ProductFilterAction(ProductListPresenterImpl productListPresenterImpl, ProductType productType) {
        this.presenter = productListPresenterImpl;
        this.type = productType;
    }

    public static rx.functions.Action1 create(ProductListPresenterImpl productListPresenterImpl, ProductType productType) {
        return new ProductFilterAction(productListPresenterImpl, productType);
    }

    /**
     * The cast expects the source to emit int[]; any other element type fails here with
     * ClassCastException.
     */
    public void call(Object titleIds) {
        ProductListPresenterImpl.onQueryResult(this.presenter, this.type, (int[]) titleIds);
    }
}
