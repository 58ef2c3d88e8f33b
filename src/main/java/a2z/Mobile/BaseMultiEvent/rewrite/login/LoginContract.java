package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;

import java.util.List;

import rx.Observable;

/**
 * Views and presenters for the login screens. Every int argument named ...ResId is an Android
 * string resource id, not literal text.
 */
public interface LoginContract {
	interface SignUpView extends BundleSource {
		void showFirstNameError(int stringResId);

		void showLastNameError(int stringResId);

		void showEmailError(int stringResId);

		void showPasswordError(int stringResId);

		void showConfirmPasswordError(int stringResId);

		void showLoading();

		void onSignUpSuccess();

		void showSignUpError();

		void clearFirstNameError();

		void clearLastNameError();

		void clearEmailError();

		void clearPasswordError();

		void clearConfirmPasswordError();
	}

	/**
	 * signUp checks all fields and then starts the account chain. observeInput only clears errors
	 * as the user types.
	 */
	interface SignUpPresenterContract extends ItemLoadListener<SignUpView> {
		void signUp(String firstName, String lastName, String email, String pw, String confirmPw);

		void observeInput(Observable<CharSequence> firstNameObservable,
						  Observable<CharSequence> lastNameObservable,
						  Observable<CharSequence> emailObservable,
						  Observable<CharSequence> pwObservable,
						  Observable<CharSequence> confirmPwObservable);
	}

	interface ClearContactView extends BundleSource {
		void showContactCleared();

		void showContactError();
	}

	/**
	 * clearContact removes local favorites, flags and appointments as well as the stored contact
	 * keys.
	 */
	interface ClearContactPresenterContract extends ItemLoadListener<ClearContactView> {
		void clearContact();
	}

	interface ProfileView extends BundleSource {
		void showErrorMessage(int messageResId);

		void showMaps(List<MapData> maps);

		void setLoading(boolean loading);

		void showTitle(int titleResId);

		void showMap(MapData map);

		void setEditable(boolean editable);

		void showSubtitle(int titleResId);

		void setVisible(boolean visible);

		void showEmpty();
	}

	/**
	 * Contract for the profile screen; its view can show maps, a loading state, titles and an
	 * empty state.
	 */
	interface ProfilePresenterContract extends ItemLoadListener<ProfileView> {
		void showUser(MapData row);

		void showContactName(String firstName, String lastName);

		void observeFields(Observable<String> emailField, Observable<String> passwordField, MapData user);

		void loadProfile();
	}

	interface LoginErrorView extends BundleSource {
		void showLoading();

		void hideLoading();

		void showError(int stringResId);

		void showResetSuccess();
	}

	/**
	 * The email observable drives validation as the user types, and requestPasswordReset sends the
	 * reset request.
	 */
	interface LoginPresenterContract extends ItemLoadListener<LoginErrorView> {
		void observeInput(Observable<CharSequence> emailObservable);

		void requestPasswordReset(String email);
	}
}
