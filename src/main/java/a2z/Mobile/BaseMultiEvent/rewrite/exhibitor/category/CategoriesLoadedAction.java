/*
 * Success callback for the unfiltered category load. It stops the refresh indicator and hands the
 * built category list to the view that is still attached to the presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

final class CategoriesLoadedAction implements rx.functions.Action1 {
    private final ProductCategoryPresenterImpl presenter;

    private CategoriesLoadedAction(ProductCategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ProductCategoryPresenterImpl presenter) {
        return new CategoriesLoadedAction(presenter);
    }

    @Override
    public void call(Object items) {
        if (presenter.view != null) {
            presenter.view.setRefreshing(false);
            // The null search term marks this as a plain load, so showCategories logs no search
            // analytics for it.
            presenter.view.showCategories((List<ExhibitorCategory>) items, null);
        }
    }
}
