/*
 * Shows the login screen and serves as the view side of a presenter pair. It builds a
 * LoginPresenterProvider from app settings, the event's preferences, an expo service, the
 * encrypted event database and localized strings, then receives the loaded presenter in
 * onDataLoaded. LoginAdapter reports focus, edits and submit actions here, and they are forwarded
 * to the presenter, which answers through showOptions, updateOption, setLoginButtonEnabled,
 * onLoginSuccess and the other view methods. The host activity must implement FragmentListener,
 * which hears about loading, login start, success and forgot-password clicks. The logging-in flag,
 * login type and list scroll state survive recreation through the saved instance state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

import rx.Observable;

/**
 * A simple Fragment subclass.
 * Use the {@link LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends MvpFragment<LoginPresenter, LoginContract.ProfileView>
        implements LoginAdapter.LoginActionListener, LoginContract.ProfileView {

    @BindView(R.id.login_options_view)
    RecyclerView loginOptionsView;
    @BindView(R.id.forgot_password)
    Button forgotPassword;
    @BindView(R.id.log_in)
    Button logIn;
    @BindView(R.id.login_progress)
    ProgressBar loginProgress;
    @BindView(R.id.login_actions)
    RelativeLayout loginActions;
    @BindView(R.id.logging_in_frame)
    FrameLayout loggingInFrame;
    @BindView(R.id.logging_in_layout)
    RelativeLayout loggingInLayout;
    /**
     * Null until onDataLoaded delivers the loaded presenter; the focus and credential callbacks
     * check for this.
     */
    LoginContract.ProfilePresenterContract presenter;
    private FragmentListener listener;
    private Unbinder unbinder;
    private boolean showKeyboard;
    /**
     * Key given to PreferenceStore and EventDatabaseManager to select this event's preferences and
     * database.
     */
    private String chirpeEvent;
    String loginType;

    /**
     * Scroll state read back in onCreateView and applied in showOptions, once the rows it refers
     * to exist.
     */
    private Parcelable layoutManagerState;
    /**
     * Saved as logging_in so that onResume can show the logging-in overlay again after recreation.
     */
    boolean loggingIn;
    LoginAdapter adapter;

    /**
     * Arguments are stored under show_keyboard and chirpeevent and read back in onCreate.
     */
    public static LoginFragment newInstance(boolean showKeyboard, String chirpeEvent) {
        LoginFragment fragment = new LoginFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_keyboard", showKeyboard);
        arguments.putString("chirpeevent", chirpeEvent);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showKeyboard = getArguments().getBoolean("show_keyboard");
            chirpeEvent = getArguments().getString("chirpeevent");
        }

        // Each key is checked first, so a bundle saved without it leaves the field at its default.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("logging_in")) {
                loggingIn = savedInstanceState.getBoolean("logging_in");
            }
            if (savedInstanceState.containsKey("login_type")) {
                loginType = savedInstanceState.getString("login_type");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateOrientationLock();
    }

    /**
     * Locks to the sensor-driven form of the current orientation. The device can still flip
     * between the two landscape or the two portrait directions, but it cannot switch between
     * landscape and portrait while this screen is started.
     */
    private void updateOrientationLock() {
        int orientation = getResources().getConfiguration().orientation;
        if (getActivity() != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Login stays disabled until the presenter enables it through setLoginButtonEnabled.
        setLoginButtonEnabled(false);
        setupOptionsList();

        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return view;
    }

    private void setupOptionsList() {
        loginOptionsView.setNestedScrollingEnabled(false);
        loginOptionsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header row is turned on only when that localized string is non-empty.
        adapter = new LoginAdapter(this,
                !TextUtils.isEmpty(getLocalizedText(6528)));
        loginOptionsView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the overlay and the host's loading state for a login that was still running
        // when the fragment was recreated.
        if (loggingIn) {
            setLoggingIn(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host does not implement FragmentListener, since later
        // callbacks use listener without checking it.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings, after which the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("logging_in", loggingIn);
        // The login type is saved only when non-empty, and onCreate restores it only when present.
        if (!TextUtils.isEmpty(loginType)) {
            outState.putString("login_type", loginType);
        }
        // Saves the list's layout manager state so that a recreated fragment can restore the
        // scroll position in showOptions.
        outState.putParcelable("layout_manager_state", loginOptionsView.getLayoutManager().onSaveInstanceState());
    }

    @OnClick({R.id.forgot_password, R.id.log_in})
    public void onClick(View view) {
        // Forgot password goes to the host and logs an analytics row; log in runs the same path as
        // the keyboard Done action.
        switch (view.getId()) {
            case R.id.forgot_password:
                listener.onForgotPasswordClicked();
                AnalyticsTracker.getInstance(getContext()).insertRow(
                        AnalyticsEventBuilder.newBuilder().setAction("ForgotPassword")
                                .setCategory("UserLogin").setLabel("UserLogin").build());
                break;
            case R.id.log_in:
                submitLogin();
                break;
        }
    }

    @Override
    protected CallbackProvider<LoginPresenter> createLoaderFactory() {
        // Both preference arguments receive the same event prefs. If opening the encrypted event
        // database throws IOException, the stack trace is printed and null is returned.
        LoginPresenterProvider provider = null;

        try {
            provider = new LoginPresenterProvider(
                    AppSettingsManager.getInstance(),
                    PreferenceStore.getInstance(getContext())
                            .getPrefs(chirpeEvent),
                    A2zApplication.getComponent().getExpoService(),
                    EventDatabaseManager.getInstance(getContext()).openEncryptedEvent(chirpeEvent),
                    PreferenceStore.getInstance(getContext())
                            .getPrefs(chirpeEvent),
                    LocalizedStrings.getInstance(getContext()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return provider;
    }

    @Override
    protected void setUpViews() {
        // Button labels are looked up in LocalizedStrings by numeric id.
        forgotPassword.setText(getLocalizedText(6361));
        logIn.setText(getLocalizedText(6457));
    }

    @Override
    protected void onDataLoaded(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOptions(List<MapData> options) {
        // setItems replaces every row, and the saved scroll state is restored afterwards so it
        // applies to the new rows.
        adapter.setItems(options);

        if (layoutManagerState != null) {
            loginOptionsView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        // Enabled uses the theme colour from app settings and disabled uses the body_text_disabled
        // resource; the text colour and the enabled flag always change together.
        if (enabled) {
            logIn.setTextColor(AppSettingsManager.getInstance().getColor("ThemeColor"));
        } else {
            logIn.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.body_text_disabled));
        }
        logIn.setEnabled(enabled);
    }

    @Override
    public void setForgotPasswordVisible(boolean isVisible) {
        forgotPassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoginButtonText(int localizedId) {
        logIn.setText(getLocalizedText(localizedId));
    }

    @Override
    public void onItemFocused(MapData item) {
        if (presenter != null) {
            presenter.onLoginTypeSelected(item);
        }
    }

    @Override
    public void onCredentialsChanged(MapData item, String username, String password) {
        if (presenter != null) {
            // Each value is wrapped as a one-item Observable for the presenter's validation. The
            // edited card is then scrolled to the top, using its mapId as the adapter position.
            presenter.validateLogin(Observable.just(username),
                    Observable.just(password), item);
            ((LinearLayoutManager) loginOptionsView.getLayoutManager()).scrollToPositionWithOffset(item.getMapId(), 0);
        }
    }

    @Override
    public void onLoginSubmitted() {
        submitLogin();
    }

    @Override
    public void showLoginError() {
        Toast.makeText(getActivity(), getLocalizedText(6119), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoginSuccess(int loginType) {
        showWelcomeToast();
        final String userId = PreferenceStore.getInstance(getContext()).getEventString(chirpeEvent, "contact_id");
        final String action = loginType == 2 ? "LoginUsingBadgeEcode" : "LoginUsingEmailPassword";
        final String uiAction = loginType == 2 ? "LOGINUSINGBADGEECODE" : "LOGINUSINGEMAILPASSWORD";
        AnalyticsTracker.getInstance(getContext()).insertRow(
                AnalyticsEventBuilder.newBuilder().setAction(action).setCategory("UserLogin")
                        .setLabel("UserLogin").setUserId(userId).build());
        AnalyticsLogger.getInstance().logUiAction("", uiAction, "LoginPage", 0, 0, 0, "LoginPage");
        listener.onLoginSucceeded();
    }

    public void showWelcomeToast() {
        // Uses the format "%s %s! %s": the first localized text, contact_name from the event
        // prefs, then the second localized text, so parts A, B and C give "A B! C".
        String loginMessage = String.format("%s %s! %s", getLocalizedText(6123),
                PreferenceStore.getInstance(getContext()).getEventString(chirpeEvent, "contact_name"),
                getLocalizedText(6124));
        Toast.makeText(getActivity(), loginMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setLoggingIn(boolean loggingIn) {
        // Stored so that onSaveInstanceState can persist it.
        this.loggingIn = loggingIn;
        listener.setLoading(loggingIn);
        loggingInLayout.setVisibility(loggingIn ? View.VISIBLE : View.GONE);
        listener.setControlsEnabled(loggingIn);
    }

    @Override
    public void loginAtPosition(int adapterPosition) {
        // The position must have a laid-out view holder, since the result is read directly. The
        // second value is null when the card's second field is hidden, as it is for one-field
        // options.
        LoginCardViewHolder cardHolder = (LoginCardViewHolder) loginOptionsView.findViewHolderForAdapterPosition(adapterPosition);
        presenter.loginWithCredentials(cardHolder.inputOne.getText().toString(),
                cardHolder.layoutTwo.getVisibility() == View.VISIBLE ? cardHolder.inputTwo.getText().toString() : null);
    }

    @Override
    public void updateOption(MapData mapData) {
        // Uses mapId as the adapter position, matching LoginAdapter.updateItem.
        adapter.updateItem(mapData.getMapId(), mapData);
    }

    @Override
    public Bundle getBundle() {
        // Returns a new, empty Bundle on every call.
        return new Bundle();
    }

    private void submitLogin() {
        // The host is notified first, then the presenter starts the login, then the overlay is
        // shown; the presenter must already be loaded.
        listener.onLoginStarted();
        presenter.login();
        setLoggingIn(true);
    }

    @Override
    protected void onVisible() {
        // Logs a Load analytics row, using the referrer argument when present and an empty string
        // otherwise.
        AnalyticsTracker.getInstance(getContext()).insertRow(
                AnalyticsEventBuilder.newBuilder().setAction("Load").setCategory("UserLogin")
                        .setLabel("UserLogin")
                        .setReferrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer") : "")
                        .build());

    }

    /**
     * Implemented by the host activity and checked in onAttach; the reference to it is null after
     * onDetach.
     */
    interface FragmentListener {
        void setLoading(boolean loading);

        void setControlsEnabled(boolean enabled);

        void onLoginStarted();

        void onForgotPasswordClicked();

        void onLoginSucceeded();
    }

}
