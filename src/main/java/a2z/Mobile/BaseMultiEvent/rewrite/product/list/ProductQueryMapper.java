/*
 * Stateless mapping function, shared as one instance, that hands each SqlBrite query emission to
 * ProductListPresenterImpl.mapQuery and passes on its result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class ProductQueryMapper implements rx.functions.Func1 {
    private static final ProductQueryMapper INSTANCE = new ProductQueryMapper();

    private ProductQueryMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object query) {
        return ProductListPresenterImpl.mapQuery((com.squareup.sqlbrite.SqlBrite.Query) query);
    }
}
