/*
 * Success callback for a keyword search. It stops the refresh indicator and passes the built
 * categories to the attached view. The search text is fixed when the search starts, so the view
 * logs analytics for the search that actually produced the list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

final class SearchResultAction implements rx.functions.Action1 {
    private final ProductCategoryPresenterImpl presenter;
    private final String query;

    private SearchResultAction(ProductCategoryPresenterImpl presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    public static rx.functions.Action1 create(ProductCategoryPresenterImpl presenter, String query) {
        return new SearchResultAction(presenter, query);
    }

    @Override
    public void call(Object items) {
        if (presenter.view != null) {
            presenter.view.setRefreshing(false);
            presenter.view.showCategories((List<ExhibitorCategory>) items, query);
        }
    }
}
