package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ApiRootWrapper;

/**
 * Stateless mapper, shared as a single instance, that hands an ApiRootWrapper to
 * ForgotPasswordPresenter.extractContactName.
 */
final class ProfileLoadFunc implements rx.b.e {
	private static final ProfileLoadFunc INSTANCE = new ProfileLoadFunc();

	private ProfileLoadFunc() {}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		return ForgotPasswordPresenter.extractContactName((ApiRootWrapper) o);
	}
}
