package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

final class ProductSearchFilter implements rx.b.e {
    private final String query;

    private ProductSearchFilter(String str) {
        this.query = str;
    }

    public static rx.b.e create(String str) {
        return new ProductSearchFilter(str);
    }

    public Object a(Object obj) {
        // The query is fixed when the filter is created, so each search gets its own filter
        // instance.
        return ProductSearchPresenterImpl.matchesQuery(this.query, (Product) obj);
    }
}
