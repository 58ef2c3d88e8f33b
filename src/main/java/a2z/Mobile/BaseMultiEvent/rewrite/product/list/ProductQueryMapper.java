package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class ProductQueryMapper implements rx.b.e {
    private static final ProductQueryMapper INSTANCE = new ProductQueryMapper();

    private ProductQueryMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    public Object a(Object obj) {
        // Forwards each query emission to the presenter's static mapper, so one shared stateless
        // instance serves every subscription.
        return ProductListPresenterImpl.mapQuery((com.squareup.b.f.c) obj);
    }
}
