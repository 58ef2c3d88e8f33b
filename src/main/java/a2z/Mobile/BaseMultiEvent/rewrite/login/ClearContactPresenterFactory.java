/*
 * getCallbacks is the loader hook and only delegates to createPresenter, so each presenter it
 * returns starts with no view and no subscription.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import android.content.SharedPreferences;

/**
 * Makes a new ClearContactPresenter for each loader request, using the same preferences and event
 * database.
 */
public class ClearContactPresenterFactory implements CallbackProvider {
	/**
	 * Passed on to syncContacts. It is separate from contactPreferences, whose contact_name,
	 * contact_id and contact_email keys ClearContactResultAction removes.
	 */
	private final SharedPreferences preferences;
	private final com.squareup.sqlbrite.BriteDatabase database;
	private final SharedPreferences contactPreferences;

	@Override
	public ItemLoadListener getCallbacks() {
		return createPresenter();
	}

	public ClearContactPresenterFactory(SharedPreferences preferences, com.squareup.sqlbrite.BriteDatabase database, SharedPreferences contactPreferences) {
		this.preferences = preferences;
		this.database = database;
		this.contactPreferences = contactPreferences;
	}

	public ClearContactPresenter createPresenter() {
		return new ClearContactPresenter(preferences, database, contactPreferences);
	}
}
