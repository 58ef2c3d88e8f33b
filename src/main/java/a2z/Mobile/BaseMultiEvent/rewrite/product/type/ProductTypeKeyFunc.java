/*
 * Stateless map function used by ProductTypePresenterImpl.queryTypes that builds each emitted
 * ProductType.Builder into a ProductType; one shared instance serves every query.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeKeyFunc implements rx.functions.Func1 {
    private static final ProductTypeKeyFunc INSTANCE = new ProductTypeKeyFunc();

    private ProductTypeKeyFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object builder) {
        return ((ProductType.Builder) builder).build();
    }
}
