/*
 * Drives the forgot-password screen. requestPasswordReset sends the email, the session id and the
 * ExternalEventId setting to the expo service on an IO thread. It turns the reply into a
 * lower-cased status and delivers it on the main thread to handleLoginState, or to
 * handleLoginError on failure. observeInput watches the email field and tells the view when the
 * text passes the email check. The view is held only between attachView and onLoadStarted, and the
 * static handlers check it for null, so results that arrive after detaching are dropped;
 * onLoadReset cancels the last reset request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter implements LoginContract.ForgotPasswordPresenter {
    private final AppSettingsManager settings;
    private final SharedPreferences preferences;
    private final A2ZExpoService expoService;
    /**
     * Holds only the most recent reset request; a second call overwrites it, so onLoadReset
     * cancels just the newest one.
     */
    rx.Subscription subscription;
    LoginContract.ForgotPasswordView view;

    public ForgotPasswordPresenter(AppSettingsManager settings,
                                   SharedPreferences preferences,
                                   A2ZExpoService expoService) {
        this.settings = settings;
        this.preferences = preferences;
        this.expoService = expoService;
    }

    @Override
    public void requestPasswordReset(String email) {
        // An empty session id is sent when none is stored under "session_id".
        String sessionId = preferences.getString("session_id", "");
        // With a view attached the email must be non-empty and match the address pattern; with no
        // view attached any non-empty email is sent without the pattern check.
        if (!TextUtils.isEmpty(email)
                && (Patterns.EMAIL_ADDRESS.matcher(email).matches() || view == null)) {
            subscription = expoService.forgotPasswordRx(sessionId, email, settings.getSetting("ExternalEventId"))
                    .map(ProfileLoadFunc.getInstance())
                    .map(ProfileIdFunc.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(LoginStateAction.create(this), LoginErrorAction.create(this));
        } else {
            view.showError(6126);
        }
    }

    /**
     * The reply's status, "Success" or "Failure" (the name is the one ProfileLoadFunc calls).
     */
    static String extractContactName(A2zRootWrapper<?> response) {
        return response.rootNode.status;
    }

    /**
     * The status in lower case (the name is the one ProfileIdFunc calls).
     */
    static String fetchContact(String status) {
        return status.toLowerCase(Locale.US);
    }

    /**
     * Expects the lower-cased status, so a reply of "Success" arrives as "success" and reports
     * success, while "Failure" or any other text reports failure.
     */
    static void handleLoginState(ForgotPasswordPresenter presenter, String status) {
        if (presenter.view != null) {
            switch (status) {
                case "success":
                    presenter.view.onResetSuccess();
                    break;
                default:
                    presenter.view.onResetFailed();
                    break;
            }
        }
    }

    /**
     * Prints the error and reports it to the view as an ordinary reset failure.
     */
    static void handleLoginError(ForgotPasswordPresenter presenter, Throwable throwable) {
        throwable.printStackTrace();
        if (presenter.view != null) {
            presenter.view.onResetFailed();
        }
    }

    /**
     * Only strings that pass LoginEmailFunc reach handleLoginFields, so the view is told when the
     * text passes and never when it stops passing.
     */
    @Override
    public void observeInput(Observable<CharSequence> emailObservable) {
        emailObservable
                .map(ToStringFunc.getInstance())
                .filter(LoginEmailFunc.getInstance())
                .subscribe(LoginFieldsAction.create(this));
    }

    /**
     * The same test that requestPasswordReset applies when a view is attached.
     */
    static Boolean validateEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    static void handleLoginFields(ForgotPasswordPresenter presenter, String email) {
        if (presenter.view != null) {
            presenter.view.onEmailValid();
        }
    }

    @Override
    public void attachView(LoginContract.ForgotPasswordView view, Bundle savedState) {
        this.view = view;
    }

    @Override
    public void onLoadStarted() {
        // Detaches the view so that results arriving later are ignored by the handlers.
        this.view = null;
    }

    @Override
    public void onLoadReset() {
        SubscriptionUtils.unsubscribeSafely(subscription);
    }

}
