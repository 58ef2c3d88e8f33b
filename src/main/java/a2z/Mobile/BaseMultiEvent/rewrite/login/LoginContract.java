/*
 * Pairs a view interface with a presenter interface for four screens: sign-up, contact clearing,
 * profile login and password reset. Each view is a BundleSource and each presenter is an
 * ItemLoadListener typed by its view. A loader-backed factory creates the presenter, which
 * receives the view later.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;

import java.util.List;

import rx.Observable;

public interface LoginContract {
	/**
	 * The error methods take a string resource id; FieldValidationAction calls the clear methods
	 * once a field is non-empty.
	 */
	interface SignUpView extends BundleSource {
		void showFirstNameError(int stringResId);

		void showLastNameError(int stringResId);

		void showEmailError(int stringResId);

		void showPasswordError(int stringResId);

		void showConfirmPasswordError(int stringResId);

		void showLoading();

		void onSignUpSuccess();

		/**
		 * Called both when the sign-up chain fails and when it ends with -1 from
		 * SignUpProfileFunc.
		 */
		void showSignUpError();

		void clearFirstNameError();

		void clearLastNameError();

		void clearEmailError();

		void clearPasswordError();

		void clearConfirmPasswordError();
	}

	/**
	 * signUp checks all fields and then starts the account chain. observeInputs only clears errors
	 * as the user types.
	 */
	interface SignUpPresenter extends ItemLoadListener<SignUpView> {
		void signUp(String firstName, String lastName, String email, String pw, String confirmPw);

		void observeInputs(Observable<CharSequence> firstNameObservable,
						  Observable<CharSequence> lastNameObservable,
						  Observable<CharSequence> emailObservable,
						  Observable<CharSequence> pwObservable,
						  Observable<CharSequence> confirmPwObservable);
	}

	/**
	 * ClearContactPresenter calls showContactCleared after removing the stored contact keys, and
	 * showContactError when any step of its chain fails.
	 */
	interface ClearContactView extends BundleSource {
		void showContactCleared();

		void showContactError();
	}

	/**
	 * Implemented by ClearContactPresenter, whose onLoadStarted clears the view and onLoadFinished
	 * sets it.
	 */
	interface ClearContactPresenterContract extends ItemLoadListener<ClearContactView> {
		void clearContact();
	}

	interface ProfileView extends BundleSource {
		void setLoginButtonText(int messageResId);

		void showOptions(List<MapData> maps);

		void setLoggingIn(boolean loading);

		void onLoginSuccess(int titleResId);

		void updateOption(MapData map);

		void setLoginButtonEnabled(boolean editable);

		void loginAtPosition(int titleResId);

		void setForgotPasswordVisible(boolean visible);

		void showLoginError();
	}

	/**
	 * Contract for the login screen: one option per login type, validated as the user types;
	 * login() asks the view for the selected option's fields and sends them.
	 */
	interface ProfilePresenterContract extends ItemLoadListener<ProfileView> {
		void onLoginTypeSelected(MapData row);

		void loginWithCredentials(String firstName, String lastName);

		void validateLogin(Observable<String> emailField, Observable<String> passwordField, MapData user);

		void login();
	}

	interface ForgotPasswordView extends BundleSource {
		void onEmailValid();

		void onResetFailed();

		void showError(int stringResId);

		void onResetSuccess();
	}

	interface ForgotPasswordPresenter extends ItemLoadListener<ForgotPasswordView> {
		void observeInput(Observable<CharSequence> emailObservable);

		/**
		 * Takes the email as a finished String, while observeInput receives the raw CharSequence
		 * stream.
		 */
		void requestPasswordReset(String email);
	}
}
