/*
 * Stateless single-instance mapper that passes each String to
 * ForgotPasswordPresenter.validateEmail and emits whatever that returns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class LoginEmailFunc implements rx.functions.Func1 {
	private static final LoginEmailFunc INSTANCE = new LoginEmailFunc();

	private LoginEmailFunc() {}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return ForgotPasswordPresenter.validateEmail((String) o);
	}
}
