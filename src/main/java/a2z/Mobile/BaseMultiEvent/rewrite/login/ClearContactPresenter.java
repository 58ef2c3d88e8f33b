/*
 * Presenter that resets the local contact. clearContact syncs contacts, then clears booth
 * favorites, session flags and appointments in that order, each step a flatMap helper that ignores
 * the previous value. Work runs on the io scheduler and results return on the Android main thread.
 * The helpers read the package-private fields, and the view is null between onLoadStarted and
 * onLoadFinished.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;

import android.content.SharedPreferences;
import android.os.Bundle;

import rx.schedulers.Schedulers;

class ClearContactPresenter implements LoginContract.ClearContactPresenterContract {
	final SharedPreferences contactPreferences;
	LoginContract.ClearContactView view;
	private rx.Subscription subscription;
	private final SharedPreferences preferences;
	final com.squareup.sqlbrite.BriteDatabase database;

	ClearContactPresenter(SharedPreferences preferences, com.squareup.sqlbrite.BriteDatabase database, SharedPreferences contactPreferences) {
		this.preferences = preferences;
		this.database = database;
		this.contactPreferences = contactPreferences;
	}

	@Override
	public void onLoadStarted() {
		this.view = null;
	}

	@Override
	public void onLoadFinished(LoginContract.ClearContactView view, Bundle bundle) {
		this.view = view;
	}

	@Override
	public void onLoadReset() {
		SubscriptionUtils.unsubscribeSafely(subscription);
	}

	@Override
	public void clearContact() {
		// An error in any step skips the rest and goes straight to ClearContactErrorAction;
		// onLoadReset unsubscribes this chain.
		subscription = AccountRepository.getInstance().syncContacts(database, preferences, contactPreferences)
			.flatMap(ClearContactPrefsFunc.create(this))
			.flatMap(ClearContactProfileFunc.create(this))
			.flatMap(ClearContactCountFunc.create(this))
			.subscribeOn(Schedulers.io())
			.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(ClearContactResultAction.create(this), ClearContactErrorAction.create(this));
	}
}
