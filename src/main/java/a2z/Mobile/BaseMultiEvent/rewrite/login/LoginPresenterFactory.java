/*
 * Loader callback provider that builds a new ForgotPasswordPresenter on every getCallbacks call.
 * Each one shares the settings manager, preferences and API service given to this factory.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class LoginPresenterFactory implements CallbackProvider {
	private final AppSettingsManager settings;
	private final SharedPreferences preferences;
	private final A2ZExpoService expoService;

	@Override
	public ItemLoadListener getCallbacks() {
		return createPresenter();
	}

	public LoginPresenterFactory(AppSettingsManager settings, SharedPreferences preferences, A2ZExpoService expoService) {
		this.settings = settings;
		this.preferences = preferences;
		this.expoService = expoService;
	}

	/**
	 * The declared return type is ForgotPasswordPresenter, so direct callers get that class rather
	 * than the ItemLoadListener that getCallbacks exposes.
	 */
	public ForgotPasswordPresenter createPresenter() {
		return new ForgotPasswordPresenter(settings, preferences, expoService);
	}
}
