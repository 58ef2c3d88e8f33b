/*
 * Error consumer for a track-filtered load: it logs the stack trace and tells the view to show its
 * error, and it expects presenter.view to be set when it runs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import rx.functions.Action1;

final class ParentChildErrorHandler implements Action1 {
  private final ParentChildPresenter presenter;

  private ParentChildErrorHandler(ParentChildPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ParentChildPresenter presenter) {
    return new ParentChildErrorHandler(presenter);
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
    presenter.view.showError();
  }
}
