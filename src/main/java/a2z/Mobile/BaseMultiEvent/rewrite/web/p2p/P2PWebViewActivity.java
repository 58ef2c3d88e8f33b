/*
 * Web view screen for peer pages. It gives BaseWebActivity a P2PPresenterFactory and receives a
 * P2PPresenterImpl through setPresenter. The presenter reads getBundle and then either sends a URL
 * to showPeerUrl or calls onLoginRequired. Once a URL is shown, the no_reload flag is kept across
 * instance-state saves and put into the bundle, so a restored screen doesn't fetch the URL again.
 * The login dialog either starts LoginActivity or leaves the screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.BaseWebActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PContract.P2PPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PContract.P2PView;
import a2z.Mobile.BaseMultiEvent.util.DialogFactory;
import a2z.Mobile.Event4261.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.TextView;

public class P2PWebViewActivity extends BaseWebActivity<P2PPresenterImpl, P2PView> implements P2PView {

    private boolean noReload;
    private P2PPresenter presenter;

    @Override
    protected CallbackProvider<P2PPresenterImpl> createPresenterFactory() {
        return new P2PPresenterFactory(
                AppSettingsManager.getInstance(),
                PreferenceStore.getInstance(this).getPrefs(getEventId()),
                PreferenceStore.getInstance(this).getPrefs(getEventId()),
                A2zApplication.getInstance().getExpoService());
    }

    @Override
    protected void setPresenter(P2PPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void configureWebSettings() {
        // Configure the webview
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);        // Automatically scale to fit
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setGeolocationEnabled(false);

        settings.setSupportMultipleWindows(true);

        // Web Storage
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        setCookiesAccepted(true);
    }

    @Override
    public void loadUrl(String fullUrl) {
        super.loadUrl(fullUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the flag written by onSaveInstanceState, so getBundle can pass no_reload to the
        // presenter.
        noReload = savedInstanceState.containsKey("no_reload");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only once a peer URL has been shown.
        if (noReload)
            outState.putBoolean("no_reload", true);
    }

    @Override
    public Bundle getBundle() {
        Bundle extras = new Bundle();
        if (noReload)
            extras.putBoolean("no_reload", true);
        if (getIntent().hasExtra("peer_page_type"))
            extras.putString("peer_page_type", getIntent().getStringExtra("peer_page_type"));
        return extras;
    }

    @Override
    public void showPeerUrl(String fullUrl) {
        // Set before loading so a later state save records that the URL was shown.
        noReload = true;
        loadUrl(fullUrl);
    }

    @Override
    public void onLoginRequired() {
        showLoginDialog();
    }

    private void showLoginDialog() {
        // ids of localized texts
        int descId = 6117;
        DialogFactory.DialogListener listener = new DialogFactory.DialogListener() {

            @Override
            public void onPositiveClick(DialogInterface dialog) {
                // Dismisses first, then starts login with extras that mark this screen as the
                // origin and carry the current navigation.
                dialog.dismiss();
                Intent login = new Intent(P2PWebViewActivity.this, LoginActivity.class);
                login.putExtra("from_p2p", true);
                login.putExtra("previous_navigation", getNavigation());
                startActivity(login);
                overridePendingTransition(a2z.Mobile.Event4261.R.anim.activity_open_enter, a2z.Mobile.Event4261.R.anim.activity_open_exit);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                // Close when opened with go_back, go home otherwise
                if (getIntent().hasExtra("go_back")) {
                    finish();
                    overridePendingTransition(a2z.Mobile.Event4261.R.anim.activity_close_enter, a2z.Mobile.Event4261.R.anim.activity_close_exit);
                } else {
                    openHome(false);
                }
            }
        };
        Dialog dialog = DialogFactory.create(this,
                R.layout.dialog_p2p_login,
                getLocalizedText(6246),
                getLocalizedText(6143),
                listener);
        // Not cancelable, so the user must press a button and one of the two handlers runs.
        dialog.setCancelable(false);
        dialog.show();
        // Texts are set after show(); if a view id is missing from the layout, findViewById yields
        // null and the NullPointerException is printed instead of crashing.
        try {
            ((TextView) dialog.findViewById(a2z.Mobile.Event4261.R.id.welcome)).setText(getLocalizedText(6116));
            // For example, peer_page_type "leaderboard" shows text 6413; any other type or none
            // keeps 6117.
            if (getIntent().hasExtra("peer_page_type") && getIntent().getStringExtra("peer_page_type").equals("leaderboard"))
                descId = 6413;
            ((TextView) dialog.findViewById(a2z.Mobile.Event4261.R.id.connect)).setText(getLocalizedText(descId));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
