package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

final class CategoriesErrorAction implements rx.b.b_2 {
    private final ProductCategoryPresenterImpl presenter;

    private CategoriesErrorAction(ProductCategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.b.b_2 create(ProductCategoryPresenterImpl presenter) {
        return new CategoriesErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
