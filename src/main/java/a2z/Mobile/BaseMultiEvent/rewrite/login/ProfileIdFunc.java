package a2z.Mobile.BaseMultiEvent.rewrite.login;

/**
 * Stateless mapper that passes a string to ForgotPasswordPresenter.fetchContact.
 */
final class ProfileIdFunc implements rx.b.e {
	private static final ProfileIdFunc INSTANCE = new ProfileIdFunc();

	private ProfileIdFunc() {}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		return ForgotPasswordPresenter.fetchContact((String) o);
	}
}
