/*
 * Filter predicate for the search pipeline that keeps a product when
 * ProductSearchPresenterImpl.matchesQuery accepts it for the query captured at creation; search
 * makes one per call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

final class ProductSearchFilter implements rx.functions.Func1 {
    private final String query;

    private ProductSearchFilter(String query) {
        this.query = query;
    }

    public static rx.functions.Func1 create(String query) {
        return new ProductSearchFilter(query);
    }

    public Object call(Object product) {
        return ProductSearchPresenterImpl.matchesQuery(this.query, (Product) product);
    }
}
