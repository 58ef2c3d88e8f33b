/*
 * Stateless flatMap function that splits one emitted list of ProductType builders into an
 * Observable of its elements, so queryTypes can build each one before toList regroups them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import java.util.List;

import rx.Observable;

final class ProductTypeListFlattenFunc implements rx.functions.Func1 {
    private static final ProductTypeListFlattenFunc INSTANCE = new ProductTypeListFlattenFunc();

    private ProductTypeListFlattenFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object builders) {
        return Observable.from((List) builders);
    }
}
