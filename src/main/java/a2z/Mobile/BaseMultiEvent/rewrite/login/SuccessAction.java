/*
 * Adapts a LoginPresenter into an RxJava success callback: call casts each emitted value to
 * Integer and passes it, with the presenter, to LoginPresenter.handleLoginResult.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class SuccessAction implements rx.functions.Action1 {
  private final LoginPresenter presenter;

  private SuccessAction(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(LoginPresenter presenter) {
    return new SuccessAction(presenter);
  }

  @Override
  public void call(Object value) {
    LoginPresenter.handleLoginResult(presenter, (Integer) value);
  }
}
