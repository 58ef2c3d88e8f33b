/*
 * Shows log-in and register pages in a tab pager, plus a forgot-password dialog and a log-out menu
 * item, and routes each page's callbacks back through this activity. onCreate builds the pager and
 * both presenters, sharing one per-event SharedPreferences between them. The presenters are handed
 * this activity on each start and told on stop and destroy, in that order. clearContactPresenter
 * is null when the event database fails to open, so each use either checks for null or sits behind
 * the log-out item, which is only shown when the presenter exists.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The login screen: a log-in page (LoginFragment) and a register page (RegisterFragment) in tabs,
 * the forgot password dialog (ForgotPasswordPresenter) and, while a contact is logged in, log out
 * (ClearContactPresenter). Opened from the drawer ("Login"), the P2P dialog ("from_p2p") and the
 * walking map ("from_waling_map"); the last two get the user back to where they came from.
 */
public class LoginActivity extends AbsDrawerActivity implements LoginFragment.FragmentListener,
        RegisterFragment.OnSignupFragmentInteractionListener, LoginContract.ForgotPasswordView,
        LoginContract.ClearContactView {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ForgotPasswordPresenter forgotPasswordPresenter;
    private ClearContactPresenter clearContactPresenter;
    /**
     * The last forgot-password dialog built; onEmailValid enables its send button and onDestroy
     * dismisses it so it is not left showing after the activity goes.
     */
    private AlertDialog forgotPasswordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle(getLocalizedText(6457));

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the parent it attached to, so tabs and root are
        // the app bar and coordinator layout, and the lookups below search those whole containers.
        View tabs = inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true);
        View root = inflater.inflate(R.layout.activity_login, parentCoordinatorLayout, true);
        tabLayout = ButterKnife.findById(tabs, R.id.tabs);
        viewPager = ButterKnife.findById(root, R.id.login_pager);

        LoginFragment loginFragment = LoginFragment.newInstance(false, getEventId());
        // The referrer goes into the arguments bundle set by newInstance before the fragment is
        // attached, so the login page can read it from its own arguments.
        if (getIntent().hasExtra("referrer")) {
            loginFragment.getArguments().putString("referrer", getIntent().getStringExtra("referrer"));
        }
        // Pages are added in tab order: position 0 is log in and position 1 is register.
        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager());
        adapter.addPage(loginFragment, getLocalizedText(6457));
        adapter.addPage(RegisterFragment.newInstance(getEventId()), getLocalizedText(6362));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        SharedPreferences eventPreferences = PreferenceStore.getInstance(this).getPrefs(getEventId());
        forgotPasswordPresenter = new LoginPresenterFactory(AppSettingsManager.getInstance(),
                eventPreferences, A2zApplication.getInstance().getExpoService()).createPresenter();
        // If openEncryptedEvent throws, clearContactPresenter keeps its null default, which
        // onStart, onStop, onDestroy and onCreateOptionsMenu all check for.
        try {
            clearContactPresenter = new ClearContactPresenterFactory(eventPreferences,
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    eventPreferences).createPresenter();
        } catch (IOException e) {
            // Without the event database there is nothing to clear, so log out stays hidden.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // forgotPasswordPresenter is built unconditionally in onCreate, so it needs no null check
        // here or in onStop and onDestroy.
        forgotPasswordPresenter.onLoadFinished(this, getBundle());
        if (clearContactPresenter != null) {
            clearContactPresenter.onLoadFinished(this, getBundle());
        }
    }

    @Override
    protected void onStop() {
        // The presenters are told before super.onStop runs.
        forgotPasswordPresenter.onLoadStarted();
        if (clearContactPresenter != null) {
            clearContactPresenter.onLoadStarted();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        forgotPasswordPresenter.onLoadReset();
        if (clearContactPresenter != null) {
            clearContactPresenter.onLoadReset();
        }
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.login_menu, menu);
        // Hiding the item when the presenter is null is what keeps onOptionsItemSelected from
        // calling clearContact on null.
        menu.findItem(R.id.log_out_menu_item).setVisible(clearContactPresenter != null && isLoggedIn());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.log_out_menu_item) {
            // The drawer stays locked until showContactCleared or showContactError calls
            // setLoading(false).
            setLoading(true);
            clearContactPresenter.clearContact();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isLoggedIn() {
        // TextUtils.isEmpty treats both a missing (null) and an empty contact_id as logged out.
        return !TextUtils.isEmpty(PreferenceStore.getInstance(this).getEventString(getEventId(), "contact_id"));
    }

    // ---- LoginFragment.FragmentListener and RegisterFragment.OnSignupFragmentInteractionListener

    /**
     * The drawer stays shut while a login or sign-up request runs.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            lockDrawer();
        } else {
            unlockDrawer();
        }
    }

    /**
     * Both fragments pass their loading state here, so true means a request is running: the tabs
     * take no taps until it ends.
     */
    @Override
    public void setControlsEnabled(boolean busy) {
        // The code takes the TabLayout's first child as the strip holding one view per tab; with
        // the two pages here, busy = true disables both tab views and false enables them again.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setEnabled(!busy);
        }
    }

    @Override
    public void onLoginStarted() {
        // With no focused view there is no keyboard to hide, so nothing happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus);
        }
    }

    /**
     * Asks for the e-mail in a dialog whose send button is enabled once the presenter finds the
     * address valid.
     */
    @Override
    public void onForgotPasswordClicked() {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_forgot_password, null);
        TextInputLayout emailLayout = ButterKnife.findById(content, R.id.forgot_email_layout);
        TextInputEditText emailInput = ButterKnife.findById(content, R.id.forgot_email_input);
        emailLayout.setHint(getLocalizedText(6501));
        // The positive button reads the input when pressed, so the address sent is the one shown
        // at that moment.
        forgotPasswordDialog = new AlertDialog.Builder(this)
                .setTitle(getLocalizedText(6361))
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        forgotPasswordPresenter.requestPasswordReset(emailInput.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // AlertDialog only has its buttons once shown, so disabling send and starting the text
        // watch wait for the show listener.
        forgotPasswordDialog.setOnShowListener(dialog -> {
            forgotPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            forgotPasswordPresenter.observeInput(RxTextView.textChanges(emailInput));
        });
        forgotPasswordDialog.show();
    }

    /**
     * Back to the screen that asked for the login, or home when the login came from the drawer.
     */
    @Override
    public void onLoginSucceeded() {
        // Rebuilds the menu so the log-out item follows the contact_id the login stored.
        supportInvalidateOptionsMenu();
        if (getIntent().getBooleanExtra("from_p2p", false)
                || getIntent().getBooleanExtra("from_waling_map", false)) {
            finish();
        } else {
            openHome(true);
        }
    }

    // ---- LoginContract.ForgotPasswordView

    @Override
    public void onEmailValid() {
        // A validity callback arriving after the dialog was dismissed or before it was built
        // changes nothing.
        if (forgotPasswordDialog != null && forgotPasswordDialog.isShowing()) {
            forgotPasswordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
        }
    }

    @Override
    public void onResetSuccess() {
        Toast.makeText(this, R.string.forgot_password_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResetFailed() {
        Toast.makeText(this, R.string.forgot_password_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int stringResId) {
        // The id is looked up with getLocalizedText, like the titles, not read as an Android
        // string resource.
        Toast.makeText(this, getLocalizedText(stringResId), Toast.LENGTH_LONG).show();
    }

    // ---- LoginContract.ClearContactView

    @Override
    public void showContactCleared() {
        setLoading(false);
        // Re-runs onCreateOptionsMenu, which now finds no contact_id and hides log out.
        supportInvalidateOptionsMenu();
        Toast.makeText(this, R.string.log_out_done, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showContactError() {
        setLoading(false);
        Toast.makeText(this, R.string.log_out_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public Bundle getBundle() {
        // A new empty Bundle on each call, so the presenters receive no saved state from this
        // screen.
        return new Bundle();
    }

    /**
     * The two pages of the login screen with their tab titles.
     */
    static class LoginPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists kept the same length by addPage; a pager position indexes both.
         */
        private final List<Fragment> pages = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        LoginPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        void addPage(Fragment fragment, String title) {
            pages.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when it has no fragment for that position
            // yet, and gets the instance built in onCreate.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
