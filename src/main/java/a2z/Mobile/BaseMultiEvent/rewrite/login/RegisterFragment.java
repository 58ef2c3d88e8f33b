/*
 * Shows the sign-up form for one event and relays it to a SignUpPresenter obtained through the
 * loader. createLoaderFactory builds the factory from the event's preferences and encrypted
 * database, and setPresenter stores the result. onResume hands the presenter text-change streams
 * of the five inputs, and the button calls signUp with their current text when the device is
 * online. The presenter answers through the SignUpView methods, which show or clear per-field
 * errors from localized-string keys, toggle the progress overlay and notify the host activity.
 * loggingIn survives recreation in the saved state, so the overlay comes back while a sign-up is
 * still running.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;

public class RegisterFragment
        extends MvpFragment<SignUpPresenter, LoginContract.SignUpView>
        implements LoginContract.SignUpView {
    /**
     * These fields are filled by RegisterFragment_ViewBinding in onCreateView and set to null
     * again in onDestroyView, so they may only be touched while the view exists.
     */
    @BindView(R.id.create_new_profile_label) TextView createNewProfileLabel;
    @BindView(R.id.fname_input) TextInputEditTextFix fnameInput;
    @BindView(R.id.fname_input_layout) TextInputLayout fnameInputLayout;
    @BindView(R.id.lname_input) TextInputEditTextFix lnameInput;
    @BindView(R.id.lname_input_layout) TextInputLayout lnameInputLayout;
    @BindView(R.id.email_input) TextInputEditTextFix emailInput;
    @BindView(R.id.email_input_layout) TextInputLayout emailInputLayout;
    @BindView(R.id.password_input) TextInputEditTextFix passwordInput;
    @BindView(R.id.password_input_layout) TextInputLayout passwordInputLayout;
    @BindView(R.id.confirm_input) TextInputEditTextFix confirmInput;
    @BindView(R.id.confirm_input_layout) TextInputLayout confirmInputLayout;
    @BindView(R.id.create_new_profile) Button createNewProfile;
    @BindView(R.id.logging_in_layout) RelativeLayout loggingInLayout;
    @BindView(R.id.login_panel) LinearLayout loginPanel;
    private Unbinder unbinder;

    /**
     * Read from the "chirpeevent" argument. It selects the event's preferences and encrypted
     * database, and it stays null when the fragment has no arguments.
     */
    private String eventId;

    private OnSignupFragmentInteractionListener listener;

    /**
     * Null until setPresenter runs; onResume checks for that, onClick does not.
     */
    LoginContract.SignUpPresenter presenter;
    /**
     * True from showLoading until onSignUpSuccess or showSignUpError; saved under "logging_in" so
     * a recreated fragment shows the overlay again.
     */
    boolean loggingIn;

    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    public interface OnSignupFragmentInteractionListener {
        void setLoading(boolean isLoading);
        void setControlsEnabled(boolean loggedIn);
        void onLoginSucceeded();
    }

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the event id through arguments lets onCreate read it again after the system
     * recreates the fragment.
     */
    public static RegisterFragment newInstance(String eventId) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString("chirpeevent");
        }
        // The key check leaves loggingIn false when the saved state lacks it.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("logging_in")) {
                loggingIn = savedInstanceState.getBoolean("logging_in");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding must come before configureInputs, which uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        configureInputs();

        return view;
    }

    /**
     * The event's preferences are looked up twice and passed for both preference parameters. If
     * opening the encrypted event database throws IOException, the trace is printed and null is
     * returned instead of a factory.
     */
    @Override
    protected CallbackProvider<SignUpPresenter> createLoaderFactory() {
        SignUpPresenterFactory callbackProvider = null;
        try {
            callbackProvider = new SignUpPresenterFactory(AppSettingsManager.getInstance(),
                    PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                    A2zApplication.getInstance().getExpoService(),
                    EventDatabaseManager.getInstance(getContext()).openEncryptedEvent(eventId),
                    PreferenceStore.getInstance(getContext()).getPrefs(eventId));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return callbackProvider;
    }

    @Override
    protected void setPresenter(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loggingIn was restored in onCreate, before the view existed, so the overlay is shown
        // here.
        if (loggingIn) {
            loggingInLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("logging_in", loggingIn);
    }

    /**
     * A new empty Bundle is returned on each call, so nothing is handed over through it.
     */
    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    /**
     * Fails fast with RuntimeException when the host does not implement the listener, since the
     * loading and success methods call it without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterFragment.OnSignupFragmentInteractionListener) {
            listener = (RegisterFragment.OnSignupFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSignupFragmentInteractionListener");
        }
    }

    /**
     * Runs on every resume and gives the presenter fresh streams; RxBinding's textChanges emits
     * the current text on subscribe, so the presenter sees the existing values right away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.observeInputs(
                    com.jakewharton.rxbinding.widget.RxTextView.textChanges(fnameInput),
                    com.jakewharton.rxbinding.widget.RxTextView.textChanges(lnameInput),
                    com.jakewharton.rxbinding.widget.RxTextView.textChanges(emailInput),
                    com.jakewharton.rxbinding.widget.RxTextView.textChanges(passwordInput),
                    com.jakewharton.rxbinding.widget.RxTextView.textChanges(confirmInput));
        }
    }

    /**
     * Inputs get theme index 4 and the button gets index 1; the clear*Error methods reapply 4
     * after removing an error.
     */
    private void configureInputs() {
        applyThemeColor(fnameInput, 4);
        applyThemeColor(lnameInput, 4);
        applyThemeColor(emailInput, 4);
        applyThemeColor(passwordInput, 4);
        applyThemeColor(confirmInput, 4);
        applyThemeColor(createNewProfile, 1);
    }

    /**
     * Hints and labels come from localized-string keys rather than from layout text.
     */
    @Override
    protected void setUpViews() {
        fnameInputLayout.setHint(getLocalizedText(6502));
        lnameInputLayout.setHint(getLocalizedText(6503));
        emailInputLayout.setHint(getLocalizedText(6501));
        passwordInputLayout.setHint(getLocalizedText(6504));
        confirmInputLayout.setHint(getLocalizedText(6505));
        createNewProfileLabel.setText(getLocalizedText(6362));
        createNewProfile.setText(getLocalizedText(6440));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The analytics event is logged before the network check, so it is recorded even when offline.
     * Offline, the toast joins two localized strings as "%s. %s", so strings A and B show as "A.
     * B", and no sign-up is attempted.
     */
    @OnClick(R.id.create_new_profile)
    public void onClick() {
        AnalyticsLogger.getInstance().logUiAction("", "CREATENEWPROFILE", null, 0, 0, 0, "LoginPage");
        if (NetworkUtils.isOnline()) {
            presenter.signUp(
                    fnameInput.getText().toString(),
                    lnameInput.getText().toString(),
                    emailInput.getText().toString(),
                    passwordInput.getText().toString(),
                    confirmInput.getText().toString());
        } else {
            Toast.makeText(getActivity(), String.format("%s. %s", getLocalizedText(6093),
                    getLocalizedText(6094)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each show*Error method takes a localized-string key and shows its text under the matching
     * input.
     */
    @Override
    public void showFirstNameError(int errorMessageKey) {
        fnameInputLayout.setError(getLocalizedText(errorMessageKey));
    }

    @Override
    public void showLastNameError(int errorMessageKey) {
        lnameInputLayout.setError(getLocalizedText(errorMessageKey));
    }

    @Override
    public void showEmailError(int errorMessageKey) {
        emailInputLayout.setError(getLocalizedText(errorMessageKey));
    }

    @Override
    public void showPasswordError(int errorMessageKey) {
        passwordInputLayout.setError(getLocalizedText(errorMessageKey));
    }

    @Override
    public void showConfirmPasswordError(int errorMessageKey) {
        confirmInputLayout.setError(getLocalizedText(errorMessageKey));
    }

    /**
     * Logs the same action and arguments as onClick each time the fragment becomes visible.
     */
    @Override
    protected void onVisible() {
        AnalyticsLogger.getInstance().logUiAction("", "CREATENEWPROFILE", null, 0, 0, 0, "LoginPage");
    }

    /**
     * The greeting fills "%s %s! %s" with key 6123, the contact_name stored in the event's
     * preferences and key 6124, so strings A, N and B give "A N! B". The host is reset before
     * onLoginSucceeded, which is called last.
     */
    @Override
    public void onSignUpSuccess() {
        loggingIn = false;
        String message = String.format("%s %s! %s", getLocalizedText(6123),
                PreferenceStore.getInstance(getContext()).getString2(eventId, "contact_name"),
                getLocalizedText(6124));
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        loggingInLayout.setVisibility(View.GONE);
        // Passes false here and true in showLoading; the argument is the loading state, despite
        // the parameter name.
        listener.setControlsEnabled(false);
        listener.setLoading(false);
        listener.onLoginSucceeded();
    }

    /**
     * Setting loggingIn first means a recreation during the request restores the overlay.
     */
    @Override
    public void showLoading() {
        loggingIn = true;
        loggingInLayout.setVisibility(View.VISIBLE);
        listener.setControlsEnabled(true);
        listener.setLoading(true);
    }

    /**
     * Resets the same state as onSignUpSuccess but shows no message and does not call
     * onLoginSucceeded.
     */
    @Override
    public void showSignUpError() {
        loggingIn = false;
        loggingInLayout.setVisibility(View.GONE);
        listener.setControlsEnabled(false);
        listener.setLoading(false);
    }

    /**
     * Acts only when an error is set, so repeated calls leave the input alone; after clearing, it
     * reapplies the input's theme index 4.
     */
    @Override
    public void clearFirstNameError() {
        if (fnameInputLayout.getError() != null) {
            fnameInputLayout.setError(null);
            applyThemeColor(fnameInput, 4);
        }
    }

    @Override
    public void clearLastNameError() {
        if (lnameInputLayout.getError() != null) {
            lnameInputLayout.setError(null);
            applyThemeColor(lnameInput, 4);
        }

    }

    @Override
    public void clearEmailError() {
        if (emailInputLayout.getError() != null) {
            emailInputLayout.setError(null);
            applyThemeColor(emailInput, 4);
        }
    }

    @Override
    public void clearPasswordError() {
        if (passwordInputLayout.getError() != null) {
            passwordInputLayout.setError(null);
            applyThemeColor(passwordInput, 4);
        }
    }

    @Override
    public void clearConfirmPasswordError() {
        if (confirmInputLayout.getError() != null) {
            confirmInputLayout.setError(null);
            applyThemeColor(confirmInput, 4);
        }
    }
}
