/*
 * Adapts a LoginPresenter into an RxJava error callback: call casts the emitted value to Throwable
 * and passes it, with the held presenter, to LoginPresenter.handleLoginError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class ErrorAction implements rx.functions.Action1 {
  private final LoginPresenter presenter;

  private ErrorAction(LoginPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(LoginPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object value) {
    LoginPresenter.handleLoginError(presenter, (Throwable) value);
  }
}
