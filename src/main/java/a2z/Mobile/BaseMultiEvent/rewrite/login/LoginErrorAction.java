/*
 * Error callback bound to one ForgotPasswordPresenter. It casts the value to Throwable and hands
 * both to the static ForgotPasswordPresenter.handleLoginError, so all handling lives in that
 * class.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class LoginErrorAction implements rx.functions.Action1 {
	private final ForgotPasswordPresenter presenter;

	private LoginErrorAction(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(ForgotPasswordPresenter presenter) {
		return new LoginErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		ForgotPasswordPresenter.handleLoginError(presenter, (Throwable) o);
	}
}
