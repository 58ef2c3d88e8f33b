/*
 * Stateless flatMap function, shared as one instance, that turns one emitted list of products into
 * an Observable emitting each element in list order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

import rx.Observable;

final class ProductListFlattenFunc implements rx.functions.Func1 {
    private static final ProductListFlattenFunc INSTANCE = new ProductListFlattenFunc();

    private ProductListFlattenFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object products) {
        return Observable.from((List) products);
    }
}
