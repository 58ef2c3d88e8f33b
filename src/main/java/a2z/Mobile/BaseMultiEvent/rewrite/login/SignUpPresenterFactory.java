/*
 * Loader callback provider whose getCallbacks returns a new SignUpPresenter each time, built from
 * the same settings, preferences, API service, database and contact preferences. Each presenter is
 * fresh, so it has no view or subscriptions until the loader calls onLoadFinished.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class SignUpPresenterFactory implements CallbackProvider {
	private final AppSettingsManager settings;
	private final SharedPreferences preferences;
	private final A2ZExpoService expoService;
	private final com.squareup.sqlbrite.BriteDatabase database;
	/**
	 * Kept apart from preferences, because the sign-up chain passes both stores to
	 * fetchContactDetails and to syncContacts.
	 */
	private final SharedPreferences contactPreferences;

	@Override
	public ItemLoadListener getCallbacks() {
		return createPresenter();
	}

	public SignUpPresenterFactory(AppSettingsManager settings, SharedPreferences preferences, A2ZExpoService expoService,
								  com.squareup.sqlbrite.BriteDatabase database, SharedPreferences contactPreferences) {
		this.settings = settings;
		this.preferences = preferences;
		this.expoService = expoService;
		this.database = database;
		this.contactPreferences = contactPreferences;
	}

	public SignUpPresenter createPresenter() {
		return new SignUpPresenter(settings, preferences, expoService, database, contactPreferences);
	}
}
