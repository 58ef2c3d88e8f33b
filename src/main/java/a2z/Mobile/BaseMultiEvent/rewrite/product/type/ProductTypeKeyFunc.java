package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

final class ProductTypeKeyFunc implements rx.b.e {
    private static final ProductTypeKeyFunc INSTANCE = new ProductTypeKeyFunc();

    private ProductTypeKeyFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    public Object a(Object obj) {
        // Builds each ProductType from its builder; this must run after the flatten step, which is
        // what supplies single builders.
        return ((ProductType.Builder) obj).build();
    }
}
