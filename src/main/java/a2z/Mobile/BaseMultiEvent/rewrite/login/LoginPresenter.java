/*
 * Drives the login screen: it builds the login options from the LoginType setting, enables the
 * login button while the typed fields suit the chosen option, and runs the login request. The
 * chosen option is stored in loginType by onLoginTypeSelected and read later by login,
 * loginWithCredentials and handleLoginResult, so an option must be selected before logging in. A
 * login chains three AccountRepository calls (login, contact fetch, contact sync) and ends in
 * handleLoginResult or handleLoginError. Both handlers return early once onLoadStarted has cleared
 * the view, and onLoadReset ends both live subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

class LoginPresenter implements LoginContract.ProfilePresenterContract {

    /**
     * Used only by syncContacts, after a contact was fetched.
     */
    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences preferences;
    final SharedPreferences cachePreferences;
    private final AppSettingsManager appConfig;
    final LocalizedStrings stringResolver;
    /**
     * Null until attachView and again after onLoadStarted; the result handlers check it before
     * use.
     */
    LoginContract.ProfileView view;
    /**
     * Input-validation stream, replaced on each validateLogin call.
     */
    private rx.Subscription pendingSubscription;
    private rx.Subscription loginSubscription;
    /**
     * Option last accepted by onLoginTypeSelected; null until then.
     */
    MapData loginType;

    LoginPresenter(AppSettingsManager config,
                          SharedPreferences eventPrefs,
                          com.squareup.sqlbrite.BriteDatabase database,
                          SharedPreferences cachePrefs,
                          LocalizedStrings strings) {
        appConfig = config;
        preferences = eventPrefs;
        cachePreferences = cachePrefs;
        this.database = database;
        stringResolver = strings;
    }

    @Override
    public void attachView(LoginContract.ProfileView view, Bundle savedInstanceState) {
        // Set before buildLoginTypes runs, so its showProgress call finds a view.
        this.view = view;
        this.view.showOptions(buildLoginTypes());
    }

    @Override
    public void onLoadStarted() {
        // With the view gone, a login result that arrives later returns early in the static
        // handlers instead of reaching a detached screen.
        view = null;
    }

    @Override
    public void onLoadReset() {
        SubscriptionUtils.unsubscribeSafely(pendingSubscription);
        SubscriptionUtils.unsubscribeSafely(loginSubscription);
    }

    @Override
    public void validateLogin(Observable<String> usernameObservable, Observable<String> passwordObservable, MapData loginEntry) {
        // Only the stream for the most recent option stays subscribed.
        SubscriptionUtils.unsubscribeSafely(pendingSubscription);
        // combineLatest emits only after both fields have emitted once, then again on each change
        // of either, with the newest pair.
        pendingSubscription = Observable.combineLatest(usernameObservable, passwordObservable, (name, pw) -> {
            Boolean result;
            switch (loginEntry.getMapName()) {
                case "ecode":
                // These types need only the first field; the second is ignored.
                case "badgeid":
                    result = !TextUtils.isEmpty(name);
                    break;
                case "memberid-password":
                    result = !(TextUtils.isEmpty(name) || TextUtils.isEmpty(pw));
                    break;
                case "email":
                case "email-ecode":
                    result = Patterns.EMAIL_ADDRESS.matcher(name).matches() && !TextUtils.isEmpty(pw);
                    break;
                // An unknown type keeps the button disabled.
                default:
                    result = false;
                    break;
            }
            return result;

        }).subscribe(
                hasValidInputs -> view.setLoginButtonEnabled(hasValidInputs),
                Throwable::printStackTrace
        );
    }

    /**
     * The e-code from login feeds the contact fetch, the contact feeds the sync, and the sync's
     * Integer reaches SuccessAction; an error in any step skips the steps after it.
     */
    @Override
    public void loginWithCredentials(String username, String password) {
        // Runs on the io scheduler and delivers on the main thread; loginType must have been
        // set by onLoginTypeSelected first or this call fails on null.
        loginSubscription = AccountRepository.getInstance().loginWithMethod(username, password, preferences, loginType)
                .flatMap(eCode -> AccountRepository.getInstance().fetchContactDetails(eCode, preferences, cachePreferences))
                .flatMap(contact -> {
                    Observable<Integer> result;
                    if (contact != null) {
                        // contains("email") matches both the email and email-ecode types, so the
                        // typed name is saved as contact_email only for them.
                        if (!TextUtils.isEmpty(username) && loginType.getMapName().contains("email")) {
                            preferences.edit().putString("contact_email", username).apply();
                        }
                        result = AccountRepository.getInstance().syncContacts(database, preferences, cachePreferences);
                    } else {
                        // -1 marks a login that found no contact; handleLoginResult reads it as
                        // failure.
                        result = Observable.just(-1);
                    }

                    return result;
                })
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SuccessAction.create(this), ErrorAction.create(this));
    }

    /**
     * The end of the login chain, reached through SuccessAction on the main thread.
     */
    static void handleLoginResult(LoginPresenter presenter, Integer syncResult) {
        // An answer that comes while the screen is paused has no view to show it on.
        if (presenter.view == null) {
            return;
        }
        // Progress stops on both outcomes before either is shown.
        presenter.view.setLoggingIn(false);
        // Any value of 0 or more counts as success, so a sync result of 0 or 5 shows success,
        // while the -1 from a missing contact shows the failure text; onLoginSuccess is passed a
        // fixed 0, not the sync result.
        if (syncResult > -1) {
            if (presenter.view != null) {
                presenter.view.onLoginSuccess(0);
            }
        } else {
            // login failed: hand the current type back with the failure text set
            MapData failedType = presenter.loginType.toBuilder()
                    .errorLabel(presenter.stringResolver.getString(6529))
                    .errorHint(presenter.stringResolver.getString(6529)).build();
            // loginType is not reassigned, so a later failure builds from the same stored option.
            presenter.view.updateOption(failedType);
        }
    }

    /**
     * Any error in the chain, whether login, fetch or sync, ends up here (ErrorAction), after the
     * progress state has been cleared.
     */
    static void handleLoginError(LoginPresenter presenter, Throwable error) {
        // The trace is printed even when no view is attached.
        error.printStackTrace();
        if (presenter.view == null) {
            return;
        }
        presenter.view.setLoggingIn(false);
        // A thrown error shows the generic error instead of marking the option, unlike a -1 sync
        // result.
        presenter.view.showLoginError();
    }

    @Override
    public void onLoginTypeSelected(MapData method) {
        // A selection made while no view is attached is dropped, and loginType keeps its previous
        // value.
        if (view != null) {
            loginType = method;
            int hintResId;
            // ecode maps to 6460, badgeid and memberid-password to 6459, and email, email-ecode
            // and any unknown name fall to 6458.
            switch (method.getMapName()) {
                case "ecode":
                    hintResId = 6460;
                    break;
                case "badgeid":
                case "memberid-password":
                    hintResId = 6459;
                    break;
                case "email":
                case "email-ecode":
                default:
                    hintResId = 6458;
            }
            view.setLoginButtonText(hintResId);
        }
    }

    @Override
    public void login() {
        // loginType must be set here, since its id picks the option the view logs in with.
        if (view != null) {
            // Asks the view for the fields of the selected option; loginType must already be set.
            view.loginAtPosition(loginType.getMapId());
        }
    }

    private List<MapData> buildLoginTypes() {
        // The setting is split on commas without trimming, so "email, badgeid" yields " badgeid",
        // which matches no case.
        String[] methodStrings = appConfig.getSetting("LoginType").split(",");
        List<MapData> allowedMethods = new ArrayList<>();

        // ids of the configured types follow the optional leading e-code entry
        int spinnerPosition = 0;
        // When string 6528 is non-empty, an ecode option with id 0 goes first and every configured
        // id shifts up by one.
        if (!TextUtils.isEmpty(stringResolver.getString(6528))) {
            allowedMethods.add(MapData.builder().id(spinnerPosition++).type("ecode").label(stringResolver.getString(6528))
                    .hint("").hidden(false).secondaryHint(null).required(false).build());
        }

        // Only makes the forgot-password control visible, and only while a view is attached.
        showProgress();
        // i runs over ids while i - spinnerPosition indexes methodStrings, and the bound moves
        // with spinnerPosition so every entry is read; with the leading entry, "all,ecode" gives
        // email 1, badgeid 2, then i becomes 3 and methodStrings[1] gives ecode 3.
        for (int i = spinnerPosition; i < methodStrings.length + spinnerPosition; i++) {
            // Matching ignores case; a name that matches no case adds nothing yet still uses an
            // id, so "foo,email" without the leading entry gives the email option id 1.
            switch (methodStrings[i - spinnerPosition].toLowerCase()) {
                case "all":
                    // adds both the e-mail and the badge id entry
                    allowedMethods.add(MapData.builder().id(i).type("email").label(stringResolver.getString(88))
                            .hint(stringResolver.getString(88)).hidden(false)
                            .secondaryHint(stringResolver.getString(74))
                            .required(true).build());
                    // "all" takes ids i and i+1; the loop is shifted so a type listed after it gets
                    // id i+2.
                    allowedMethods.add(MapData.builder().id(i + 1).type("badgeid").label(stringResolver.getString(3254))
                            .hint(stringResolver.getString(3254)).hidden(false)
                            .secondaryHint(null).required(false).build());
                    // Together with spinnerPosition++, this keeps i - spinnerPosition on the next
                    // entry after the loop's own i++.
                    i++;
                    spinnerPosition++;
                    break;
                case "badgeid":
                    allowedMethods.add(MapData.builder().id(i).type("badgeid").label(stringResolver.getString(3254))
                            .hint(stringResolver.getString(3254)).hidden(false)
                            .secondaryHint(null).required(false).build());
                    break;
                case "email":
                    allowedMethods.add(MapData.builder().id(i).type("email").label(stringResolver.getString(88))
                            .hint(stringResolver.getString(88)).hidden(false)
                            .secondaryHint(stringResolver.getString(74))
                            .required(true).build());
                    break;
                case "ecode":
                    allowedMethods.add(MapData.builder().id(i).type("ecode").label(stringResolver.getString(264))
                            .hint(stringResolver.getString(264)).hidden(false)
                            .secondaryHint(null).required(false).build());
                    break;
                case "memberid-password":
                    allowedMethods.add(MapData.builder().id(i).type("memberid-password").label(stringResolver.getString(935))
                            .hint(stringResolver.getString(935)).hidden(false)
                            .secondaryHint(stringResolver.getString(936))
                            .required(true).build());
                    break;
                case "email-ecode":
                    allowedMethods.add(MapData.builder().id(i).type("email-ecode").label(stringResolver.getString(88))
                            .hint(stringResolver.getString(88)).hidden(false)
                            .secondaryHint(stringResolver.getString(264))
                            .required(false).build());
                    break;
            }
        }

        // An empty setting splits to one empty string, so without the leading entry the list comes
        // back empty.
        return allowedMethods;
    }

    private void showProgress() {
        if (view != null) {
            view.setForgotPasswordVisible(true);
        }
    }

}
