/*
 * Success callback for one search call, binding the presenter and the query that started it so the
 * filtered product list reaches ProductSearchPresenterImpl.onSearchResults tagged with that query.
 * search makes a new instance per call, so each result carries its own keyword.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import java.util.List;

final class SearchResultsAction implements rx.functions.Action1 {
    private final ProductSearchPresenterImpl presenter;
    private final String query;

    private SearchResultsAction(ProductSearchPresenterImpl productSearchPresenterImpl, String query) {
        this.presenter = productSearchPresenterImpl;
        this.query = query;
    }

    public static rx.functions.Action1 create(ProductSearchPresenterImpl productSearchPresenterImpl, String query) {
        return new SearchResultsAction(productSearchPresenterImpl, query);
    }

    public void call(Object products) {
        ProductSearchPresenterImpl.onSearchResults(this.presenter, this.query, (List) products);
    }
}
