/*
 * Stateless single-instance mapper that casts each value to String and returns
 * ForgotPasswordPresenter.fetchContact of it unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class ProfileIdFunc implements rx.functions.Func1 {
	private static final ProfileIdFunc INSTANCE = new ProfileIdFunc();

	private ProfileIdFunc() {}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return ForgotPasswordPresenter.fetchContact((String) o);
	}
}
