package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

final class CategoriesLoadedAction implements rx.b.b_2 {
    private final ProductCategoryPresenterImpl presenter;

    private CategoriesLoadedAction(ProductCategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(ProductCategoryPresenterImpl presenter) {
        return new CategoriesLoadedAction(presenter);
    }

    @Override
    public void call(Object items) {
        if (presenter.view != null) {
            presenter.view.setRefreshing(false);
            presenter.view.showCategories((List<ExhibitorCategory>) items, null);
        }
    }
}
