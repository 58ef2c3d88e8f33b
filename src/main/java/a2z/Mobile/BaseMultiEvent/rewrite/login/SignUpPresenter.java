/*
 * Drives the sign-up form. signUp validates the five fields through the view and, only when all
 * pass, runs addContact, SignUpLookupFunc and SignUpProfileFunc on the io scheduler, with
 * SignUpResultAction or SignUpErrorAction reporting on the Android main thread. observeInputs
 * links live field text through CombineFieldsFunc to FieldValidationAction, which clears errors
 * while the user types. The package-private fields are there for those helpers to read.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import rx.Observable;
import rx.schedulers.Schedulers;

class SignUpPresenter implements LoginContract.SignUpPresenter {

	private final AppSettingsManager settings;
	private rx.Subscription signUpSubscription;
	private rx.Subscription validationSubscription;
	private final A2ZExpoService expoService;
	final com.squareup.sqlbrite.BriteDatabase database;
	final SharedPreferences contactPreferences;
	/**
	 * Null from onLoadStarted until onLoadFinished, so the helpers check it before use.
	 */
	LoginContract.SignUpView view;
	final SharedPreferences preferences;

	SignUpPresenter(AppSettingsManager settings, SharedPreferences preferences, A2ZExpoService expoService,
					com.squareup.sqlbrite.BriteDatabase database, SharedPreferences contactPreferences) {
		this.settings = settings;
		this.preferences = preferences;
		this.expoService = expoService;
		this.database = database;
		this.contactPreferences = contactPreferences;
	}

	@Override
	public void onLoadFinished(LoginContract.SignUpView view, Bundle bundle) {
		this.view = view;
	}

	@Override
	public void onLoadStarted() {
		this.view = null;
	}

	@Override
	public void onLoadReset() {
		SubscriptionUtils.unsubscribeSafely(signUpSubscription);
		SubscriptionUtils.unsubscribeSafely(validationSubscription);
	}

	@Override
	public void signUp(String firstName, String lastName, String email, String password, String confirmPassword) {
		// Every check runs rather than stopping at the first failure, so all bad fields are marked
		// at once.
		boolean isValid = true;
		// With no view attached, nothing is checked and no request starts.
		if (view != null) {
			// the error arguments are string resource ids
			if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(firstName.trim())) {
				view.showFirstNameError(6128);
				isValid = false;
			}
			if (TextUtils.isEmpty(lastName) || TextUtils.isEmpty(lastName.trim())) {
				view.showLastNameError(6129);
				isValid = false;
			}
			if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				view.showEmailError(6131);
				isValid = false;
			}
			if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password.trim())) {
				view.showPasswordError(6132);
				isValid = false;
			}
			if (TextUtils.isEmpty(confirmPassword) || TextUtils.isEmpty(confirmPassword.trim())) {
				view.showConfirmPasswordError(6133);
				isValid = false;
			}

			// This check runs even when a field above failed. For example, password "  " with
			// confirm "x" first gets id 6132 and then id 6134 here. The comparison is exact, so
			// "abc" and "abc " differ.
			if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword) && !password.equals(confirmPassword)) {
				view.showPasswordError(6134);
				view.showConfirmPasswordError(6134);
				isValid = false;
			}

			if (isValid) {
				view.showLoading();
				// Each flatMap chains on the previous result, and any error skips the remaining
				// steps and goes to SignUpErrorAction.
				signUpSubscription = AccountRepository.getInstance().addContact(firstName, lastName, email, password, preferences)
					.flatMap(SignUpLookupFunc.create(this))
					.flatMap(SignUpProfileFunc.create(this))
					.subscribeOn(Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(SignUpResultAction.create(this), SignUpErrorAction.create(this));
			}
		}
	}

	@Override
	public void observeInputs(Observable<CharSequence> firstName, Observable<CharSequence> lastName, Observable<CharSequence> email, Observable<CharSequence> password, Observable<CharSequence> confirmPassword) {
		// combineLatest emits only after all five sources have emitted once, then on every change.
		// No scheduler is set, so this runs on the sources' thread.
		validationSubscription = Observable.combineLatest(firstName, lastName, email, password, confirmPassword, CombineFieldsFunc.getInstance())
			.subscribe(FieldValidationAction.create(this));
	}
}
