/*
 * Adds a web page to the presenter-driven drawer screen. It inflates the shared web layout, pads
 * it above the ad bar when ads are shown, lets the subclass configure the WebView and ties the
 * progress bar to page loads. Subclasses load pages through loadUrl and switch cookies with
 * setCookiesAccepted. onAdClosed takes the ad padding away again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.Event4261.R;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

/**
 * A web page on the drawer screen whose URL comes from a presenter, the twin of
 * {@link BaseWebActivity2} for screens that have one.
 */
public abstract class BaseWebActivity<P extends ItemLoadListener<V>, V extends BundleSource>
        extends PresenterDrawerActivity<P, V> {

    protected WebView webView;

    private LinearLayout webViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attachToRoot true, inflate returns the parent layout, so the lookups below search
        // the whole parent.
        View layout = getLayoutInflater().inflate(R.layout.webview_content, parentCoordinatorLayout, true);
        webView = ButterKnife.findById(layout, R.id.webLayout);
        webViewHolder = ButterKnife.findById(layout, R.id.webViewHolder);

        List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();
        // The bottom padding keeps the ad bar from covering the end of the page; it is added only
        // when ads are wanted and at least one is present.
        if (shouldShowAds() && ads != null && ads.size() > 0) {
            webViewHolder.setPadding(0, 0, 0, getNavAdHeight());
        }

        // Runs before the client is set and before any page loads, so the settings already hold
        // for the first page.
        configureWebSettings();
        // Links stay in this page; the progress bar shows while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                getProgressBar().setVisibility(View.VISIBLE);
                getProgressBar().setIndeterminate(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getProgressBar().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page's web settings, applied before anything loads.
     */
    protected abstract void configureWebSettings();

    @Override
    protected void onAdClosed() {
        webViewHolder.setPadding(0, 0, 0, 0);
    }

    protected void loadUrl(String url) {
        // A null or empty URL is ignored and the current page stays.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    protected void setCookiesAccepted(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
        // The per-WebView third-party cookie switch exists only from Lollipop (API 21); older
        // versions get the global setting alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
        }
    }
}
