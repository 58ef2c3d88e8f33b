package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

import rx.Observable;

final class ProductListFlattenFunc implements rx.b.e {
    private static final ProductListFlattenFunc INSTANCE = new ProductListFlattenFunc();

    private ProductListFlattenFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    public Object a(Object obj) {
        // Emits each list element on its own so the later steps see single items.
        return Observable.a((Iterable) (List) obj);
    }
}
