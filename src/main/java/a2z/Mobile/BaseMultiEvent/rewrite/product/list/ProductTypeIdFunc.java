package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeIdFunc implements rx.b.e {
    private static final ProductTypeIdFunc INSTANCE = new ProductTypeIdFunc();

    private ProductTypeIdFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    public Object a(Object obj) {
        // Turns each builder coming off the stream into a built ProductType; the instance is
        // shared because it holds no state.
        return ((ProductType.Builder) obj).build();
    }
}
