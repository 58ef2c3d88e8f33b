/*
 * Action bound to one ForgotPasswordPresenter. Each emitted value is cast to String and passed
 * with that presenter to the static ForgotPasswordPresenter.handleLoginFields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class LoginFieldsAction implements rx.functions.Action1 {
	private final ForgotPasswordPresenter presenter;

	private LoginFieldsAction(ForgotPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(ForgotPasswordPresenter presenter) {
		return new LoginFieldsAction(presenter);
	}

	@Override
	public void call(Object o) {
		ForgotPasswordPresenter.handleLoginFields(presenter, (String) o);
	}
}
