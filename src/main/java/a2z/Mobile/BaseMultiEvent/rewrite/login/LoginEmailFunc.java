package a2z.Mobile.BaseMultiEvent.rewrite.login;

/**
 * Stateless step that passes the email text to ForgotPasswordPresenter.validateEmail.
 */
final class LoginEmailFunc implements rx.b.e {
	private static final LoginEmailFunc INSTANCE = new LoginEmailFunc();

	private LoginEmailFunc() {}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		return ForgotPasswordPresenter.validateEmail((String) o);
	}
}
