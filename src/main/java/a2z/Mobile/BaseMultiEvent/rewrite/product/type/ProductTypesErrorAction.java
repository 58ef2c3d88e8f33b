/*
 * Error callback for one product type load: it binds the presenter that started the load and
 * forwards the Throwable to ProductTypePresenterImpl.onTypesError, which prints it and clears the
 * view's results.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

final class ProductTypesErrorAction implements rx.functions.Action1 {
    private final ProductTypePresenterImpl presenter;

    private ProductTypesErrorAction(ProductTypePresenterImpl productTypePresenterImpl) {
        this.presenter = productTypePresenterImpl;
    }

    public static rx.functions.Action1 create(ProductTypePresenterImpl productTypePresenterImpl) {
        return new ProductTypesErrorAction(productTypePresenterImpl);
    }

    public void call(Object error) {
        ProductTypePresenterImpl.onTypesError(this.presenter, (Throwable) error);
    }
}
