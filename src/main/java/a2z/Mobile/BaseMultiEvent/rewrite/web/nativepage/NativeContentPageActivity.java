/*
 * Shows one event's content page, chosen by menu id, in a web view. onCreate builds a
 * NativePagePresenterImpl once from the event's file store, encrypted database and preferences,
 * and attaches this activity to it. onResume asks it to load the page each time the activity comes
 * back, and onDestroy detaches the view and cancels any pending query. The presenter answers
 * through showUrl with a file or built URI.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.DatabaseFileMover;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.web.BaseWebActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativePageContract.NativePagePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativePageContract.NativePageView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;

import java.io.IOException;

public class NativeContentPageActivity extends BaseWebActivity2 implements NativePageView {

    private NativePagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If opening the encrypted event database throws, presenter stays null and the null checks
        // in onResume and onDestroy skip all loading.
        if (presenter == null) {
            try {
                presenter = new NativePagePresenterImpl(
                        DatabaseFileMover.getInstance(this),
                        EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                        PreferenceStore.getInstance(this),
                        getEventId());
                presenter.attach(this, getBundle());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.loadPage(getEventId(), getMenuId(), false);
    }

    /**
     * Prefers the navigation's id. Without navigation, the menu id must be in the intent extras.
     */
    private int getMenuId() {
        if (getNavigation() != null) {
            return getNavigation().getId();
        }
        return getIntent().getExtras().getInt("menuid");
    }

    /**
     * The page comes from the menu id, which onResume loads; the launch needs nothing more.
     */
    @Override
    protected void handleLaunchNavigation() {
    }

    /**
     * Zoom controls and a wide viewport let the fitted page be zoomed; JavaScript is on for the
     * loaded HTML.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);        // Automatically scale to fit
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onLoadStarted is the presenter's detach step: it clears its view and unsubscribes the
        // database query.
        if (presenter != null)
            presenter.onLoadStarted();
    }

    @Override
    public void showUrl(String fullUrl) {
        webView.loadUrl(fullUrl);
    }

    @Override
    public void onLoginStarted() {
    }

}
