package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import java.util.List;

import rx.Observable;

final class ProductTypeListFlattenFunc implements rx.b.e {
    private static final ProductTypeListFlattenFunc INSTANCE = new ProductTypeListFlattenFunc();

    private ProductTypeListFlattenFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    public Object a(Object obj) {
        // Turns the list into one emission per element.
        return Observable.a((Iterable) (List) obj);
    }
}
