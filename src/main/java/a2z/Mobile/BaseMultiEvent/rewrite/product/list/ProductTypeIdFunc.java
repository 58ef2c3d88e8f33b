/*
 * Stateless map function, shared as one instance, that turns each emitted ProductType.Builder into
 * a finished ProductType by calling its build method.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeIdFunc implements rx.functions.Func1 {
    private static final ProductTypeIdFunc INSTANCE = new ProductTypeIdFunc();

    private ProductTypeIdFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object builder) {
        return ((ProductType.Builder) builder).build();
    }
}
