/*
 * Action bound to one ForgotPasswordPresenter. It casts each emitted value to String and forwards
 * both to the static ForgotPasswordPresenter.handleLoginState.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class LoginStateAction implements rx.functions.Action1 {
	private final ForgotPasswordPresenter presenter;

	private LoginStateAction(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(ForgotPasswordPresenter presenter) {
		return new LoginStateAction(presenter);
	}

	@Override
	public void call(Object o) {
		ForgotPasswordPresenter.handleLoginState(presenter, (String) o);
	}
}
