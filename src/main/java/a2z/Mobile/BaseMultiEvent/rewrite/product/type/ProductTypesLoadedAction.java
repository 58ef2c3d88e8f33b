/*
 * Success callback for a product type load that casts the single emitted list and passes it, with
 * the presenter bound at creation, to ProductTypePresenterImpl.onTypesLoaded, which ends the
 * loading state and shows the types.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import java.util.List;

final class ProductTypesLoadedAction implements rx.functions.Action1 {
    private final ProductTypePresenterImpl presenter;

    private ProductTypesLoadedAction(ProductTypePresenterImpl productTypePresenterImpl) {
        this.presenter = productTypePresenterImpl;
    }

    public static rx.functions.Action1 create(ProductTypePresenterImpl productTypePresenterImpl) {
        return new ProductTypesLoadedAction(productTypePresenterImpl);
    }

    public void call(Object types) {
        ProductTypePresenterImpl.onTypesLoaded(this.presenter, (List) types);
    }
}
