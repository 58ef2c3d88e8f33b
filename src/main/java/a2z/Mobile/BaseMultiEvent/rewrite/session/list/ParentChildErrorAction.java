/*
 * Error consumer for a full session load: it logs the stack trace, then, if a view is still
 * attached, stops the refresh indicator and shows the error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import rx.functions.Action1;

final class ParentChildErrorAction implements Action1 {
    private final ParentChildPresenter presenter;

    private ParentChildErrorAction(ParentChildPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ParentChildPresenter presenter) {
      return new ParentChildErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
      ((Throwable) o).printStackTrace();

      if (presenter.view != null) {
        presenter.view.setRefreshing(false);
        presenter.view.showError();
      }
    }
}
