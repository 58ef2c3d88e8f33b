/*
 * Error callback for the full category load. It prints the failure's stack trace and, if a view is
 * still attached to the presenter, asks that view to show its empty state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

final class CategoriesErrorAction implements rx.functions.Action1 {
    private final ProductCategoryPresenterImpl presenter;

    private CategoriesErrorAction(ProductCategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ProductCategoryPresenterImpl presenter) {
        return new CategoriesErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        // onLoadStarted sets the view to null, so an error arriving after that is only printed.
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
