/*
 * Error callback for a keyword search. It prints the failure's stack trace and, if the presenter
 * still has a view, asks that view to show its empty state instead of a list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

final class SearchErrorAction implements rx.functions.Action1 {
    private final ProductCategoryPresenterImpl presenter;

    private SearchErrorAction(ProductCategoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(ProductCategoryPresenterImpl presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
