package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

/**
 * Stateless mapper, shared as a single instance, that hands an A2zRootWrapper to
 * ForgotPasswordPresenter.extractContactName.
 */
final class ProfileLoadFunc implements rx.functions.Func1 {
	private static final ProfileLoadFunc INSTANCE = new ProfileLoadFunc();

	private ProfileLoadFunc() {}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return ForgotPasswordPresenter.extractContactName((A2zRootWrapper<?>) o);
	}
}
