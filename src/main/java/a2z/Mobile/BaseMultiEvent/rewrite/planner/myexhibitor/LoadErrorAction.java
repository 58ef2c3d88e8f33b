/*
 * Error handler for the booth list load started by refresh: it prints the throwable's stack trace,
 * then asks the view to show its error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

final class LoadErrorAction implements rx.functions.Action1 {
    private final MyExhibitorPresenter presenter;

    private LoadErrorAction(MyExhibitorPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MyExhibitorPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        // Reads presenter.view when the error arrives, so it relies on a view still being
        // attached.
        this.presenter.view.showError();
    }
}
