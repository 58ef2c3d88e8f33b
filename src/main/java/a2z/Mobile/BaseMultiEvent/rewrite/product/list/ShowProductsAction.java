/*
 * Success callback for the full product-list subscription: it forwards each emitted list to
 * ProductSearchPresenterImpl.onProductsLoaded for the presenter captured at creation, which shows
 * it only while a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

final class ShowProductsAction implements rx.functions.Action1 {
    private final ProductSearchPresenterImpl presenter;

    private ShowProductsAction(ProductSearchPresenterImpl productSearchPresenterImpl) {
        this.presenter = productSearchPresenterImpl;
    }

    public static rx.functions.Action1 create(ProductSearchPresenterImpl productSearchPresenterImpl) {
        return new ShowProductsAction(productSearchPresenterImpl);
    }

    public void call(Object products) {
        ProductSearchPresenterImpl.onProductsLoaded(this.presenter, (List) products);
    }
}
