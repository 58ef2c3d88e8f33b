package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

/**
 * Builds ForgotPasswordPresenter instances as loader callbacks. Each call makes a new presenter
 * from the same three dependencies.
 */
public class LoginPresenterFactory implements CallbackProvider {
	private final AppSettingsManager userRepository;
	private final SharedPreferences preferences;
	private final A2ZExpoService expoService;

	@Override
	public ItemLoadListener getCallbacks() {
		return createPresenter();
	}

	public LoginPresenterFactory(AppSettingsManager userRepository, SharedPreferences preferences, A2ZExpoService expoService) {
		this.userRepository = userRepository;
		this.preferences = preferences;
		this.expoService = expoService;
	}

	public ForgotPasswordPresenter createPresenter() {
		return new ForgotPasswordPresenter(userRepository, preferences, expoService);
	}
}
