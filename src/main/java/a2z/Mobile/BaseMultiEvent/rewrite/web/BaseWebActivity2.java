/*
 * Hosts a WebView page inside the drawer activity. onCreate inflates the layout, reads the URL and
 * title, applies the shared WebSettings, installs the page, chrome and download clients, and then
 * hands over to the subclass's handleLaunchNavigation; onPostCreate loads the URL. Link clicks
 * pass through shouldOverrideUrlLoading, which sends phone, mail, PDF, intent and store links to
 * other apps or in-app routes, and leaves a link to the WebView only when no route matches. PDF
 * links are recorded in pdfUrl and opened from a stored copy after a storage-permission check, or
 * opened from the link itself. Upload requests from a page start an image chooser under request
 * code 1, and onActivityResult answers the callback held in a field.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import a2z.Mobile.BaseMultiEvent.util.ContentLinkResolver;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.Insert;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativeContentPageActivity;
import a2z.Mobile.Event4261.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import okio.Okio;
import okio.Source;

import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses must supply handleLaunchNavigation and may add settings through configureWebSettings;
 * currentUrl and pageTitle are filled from the navigation object or the intent before anything
 * loads.
 */
public abstract class BaseWebActivity2 extends AbsDrawerActivity {

    /**
     * Loaded in onPostCreate, replaced on every page start, and saved across restarts under "url".
     */
    String currentUrl;

    /**
     * The last clicked PDF link; it is used again when the storage permission is granted and by
     * the snackbar action that opens the link directly.
     */
    String pdfUrl;

    protected WebView webView;

    /**
     * A non-empty pageTitle fixes the toolbar title; while it is empty the page's own title and
     * the loading URL are shown instead. cameraImagePath holds the "file:" URI of the photo file
     * made for the camera option.
     */
    private String pageTitle, cameraImagePath;

    private WebViewClient webViewClient;

    /**
     * Single-Uri upload callback; onActivityResult answers it with the picked Uri, or null, and
     * then clears it.
     */
    private ValueCallback<Uri> fileChooserCallback;

    /**
     * Pending multi-Uri upload callback from onShowFileChooser; it is answered once and then
     * cleared, and an older one is answered with null before a new chooser starts.
     */
    private ValueCallback<Uri[]> filePathCallback;

    private LinearLayout webViewHolder;

    /**
     * Loading waits until onPostCreate, so that onCreate and onRestoreInstanceState, which both
     * run earlier, have set currentUrl; an empty URL loads nothing but is still logged.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadUrl(currentUrl);
        AnalyticsLogger.getInstance().logUiAction(currentUrl, "TRACKPAGE", null, 0, 0, 0, "");
    }

    @Override
    public void onBackPressed() {
        // Goes back in the WebView only when the previous history entry is not about:blank;
        // otherwise the activity handles back itself, so the user never steps back onto a blank
        // page. canGoBack guarantees that the index minus one is at least zero.
        if (webView.canGoBack() && !webView.copyBackForwardList().getItemAtIndex(webView.copyBackForwardList().getCurrentIndex() - 1).getUrl().equalsIgnoreCase("about:blank")) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onRestoreInstanceState; pdf_link is stored only after
        // a PDF link was clicked.
        outState.putString("title", pageTitle);
        outState.putString("url", currentUrl);
        if (!TextUtils.isEmpty(pdfUrl)) {
            outState.putString("pdf_link", pdfUrl);
        }
    }

    protected void onResume() {
        super.onResume();
        // NativeContentPageActivity subclasses skip the connectivity warning.
        if (!(this instanceof NativeContentPageActivity)) {
            showConnectivityWarning();
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each key is read only if it is present, so a value already set in onCreate stays when
        // its key is missing.
        if (savedInstanceState.containsKey("url")) {
            currentUrl = savedInstanceState.getString("url");
        }
        if (savedInstanceState.containsKey("title")) {
            pageTitle = savedInstanceState.getString("title");
        }
        if (savedInstanceState.containsKey("pdf_link")) {
            pdfUrl = savedInstanceState.getString("pdf_link");
        }
    }

    private void inflateWebLayout() {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching with true places the web content in parentCoordinatorLayout; the progress bar
        // starts visible and is hidden again by onPageFinished.
        View layout = inflater.inflate(R.layout.webview_content, parentCoordinatorLayout, true);
        webView = ButterKnife.findById(layout, R.id.webLayout);
        webViewHolder = ButterKnife.findById(layout, R.id.webViewHolder);
        getProgressBar().setVisibility(View.VISIBLE);

        // Bottom padding equal to the nav ad height keeps the page clear of the ad; onAdClosed
        // sets it back to zero.
        if (shouldPadForAds()) {
            webViewHolder.setPadding(0,0,0, getNavAdHeight());
        }
    }

    @Override
    protected void onAdClosed() {
        webViewHolder.setPadding(0,0,0,0);
    }

    protected boolean shouldPadForAds() {
        List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();

        // Padding is needed only when ads are on and the ad list is non-empty; a null or empty
        // list means no padding.
        return shouldShowAds() && ads != null && ads.size() > 0;
    }

    protected abstract void handleLaunchNavigation();

    /**
     * A page's own web settings, applied after the common ones; by default there are none.
     */
    protected void configureWebSettings() {
    }

    /**
     * The action of the snackbar shown when the storage permission is refused: opens the PDF from
     * its link instead of from the stored copy.
     */
    void onViewClicked(View view) {
        openPdfExternally(pdfUrl);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results stays null when nothing was chosen, and the page receives null as a cancelled
        // upload.
        Uri[] results = null;

        //Check if response is positive
        if (requestCode == 1 && filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                // A data string means a picked file; RESULT_OK with no data means the camera wrote
                // its picture to cameraImagePath.
                if (data != null && data.getDataString() != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else {
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
            } else {
                // On cancel, the empty temp file made for the camera is deleted; cameraImagePath
                // is a "file:" URI, so it goes through URI to build the File.
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    URI fileUri = URI.create(cameraImagePath);
                    File file = new File(fileUri);
                    file.delete();
                }
            }

            // Clearing the field after delivery keeps the same callback from being answered twice.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (requestCode == 1 && fileChooserCallback != null) {
            Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;

            fileChooserCallback.onReceiveValue(result);
            fileChooserCallback = null;
        }
    }

    /**
     * The navigation object takes priority over the "url" extra, and a "title" extra overrides any
     * navigation title; pageTitle can stay null, which lets the page's own title show.
     */
    void readUrlAndTitle() {
        if (getNavigation() != null) {
            currentUrl = getNavigation().getUrl();
            pageTitle = getNavigation().getTitle();
        } else if (getIntent() != null && getIntent().hasExtra("url")) {
            currentUrl = getIntent().getStringExtra("url");
        }

        if (getIntent().hasExtra("title")) {
            pageTitle = getIntent().getStringExtra("title");
        }

        setTitle(pageTitle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateWebLayout();
        readUrlAndTitle();

        // The common settings are applied before configureWebSettings, so a subclass can override
        // any of them.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setCookiesAccepted(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // When offline, cached content is used even if stale, and the network is tried only when
        // nothing is cached.
        if (!NetworkUtils.isOnline()) {
            //offline mode
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        configureWebSettings();

        setUpWebViewClient();
        setUpWebChromeClient();
        setUpDownloadListener();
        handleLaunchNavigation();

        // Remote WebView debugging is turned on only for debuggable builds on KitKat and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (0 != (getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE))
            {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    private void setUpDownloadListener() {
        webView.setDownloadListener(DownloadStartListener.create(this));
    }

    private void setUpWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            // New-window requests, which setSupportMultipleWindows allows, open the hit-tested
            // link in a new ContentPageActivity; returning false tells the WebView that no window
            // was created.
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                Context context = view.getContext();
                Intent browserIntent = new Intent(BaseWebActivity2.this, ContentPageActivity.class);
                browserIntent.putExtra("url", data);
                context.startActivity(browserIntent);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                return false;
            }

            // A callback still pending is answered with null first, so the earlier request is not
            // left open when the field is replaced.
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (createNavTextColors() != null) {
                    createNavTextColors().onReceiveValue((Uri[]) null);
                }

                setFilePathCallback(filePathCallback);
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

                // The camera is offered only when some app handles IMAGE_CAPTURE and a photo file
                // could be created; otherwise the chooser offers only the gallery intent.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;

                    try {
                        // stopAdFlipping creates an empty JPEG file in the public pictures folder;
                        // if it throws, photoFile stays null.
                        photoFile = stopAdFlipping();
                        takePictureIntent.putExtra("PhotoPath", openDrawerDelayed());
                    } catch (IOException e) {
                        // without a photo file the camera option is left out below
                    }

                    if (photoFile != null) {
                        // Kept as a "file:" URI, so onActivityResult can pass it to the page or
                        // delete the file on cancel.
                        setCameraImagePath("file:" + photoFile.getAbsolutePath());
                        takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // GET_CONTENT for openable images is the main intent, and the camera intent, if
                // there is one, is added as an extra initial choice.
                Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
                contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
                chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
                chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
                // Returning true tells the WebView that the callback will be answered later, in
                // onActivityResult.
                startActivityForResult(chooserIntent, 1);
                return true;
            }

            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The indeterminate spinner set in onPageStarted becomes a percentage bar at the
                // first progress report.
                if (getProgressBar().isIndeterminate()) getProgressBar().setIndeterminate(false);
                getProgressBar().setProgress(progress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page's title is used only when no fixed pageTitle was given.
                if (getSupportActionBar() != null && TextUtils.isEmpty(pageTitle)) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });
    }

    protected void loadUrl(String url) {
        // Null or empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void setUpWebViewClient() {
        webViewClient = new WebViewClient() {
            // Each page start logs a Load row with the launch intent's referrer, or an empty
            // string, plus a TRACKPAGE action, and then records the URL as currentUrl.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AnalyticsTracker.getInstance(BaseWebActivity2.this).insertRow(Insert.builder().action("Load").category("Page").label(url).referrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "").build());
                AnalyticsLogger.getInstance().logUiAction(url, "TRACKPAGE", null, 0, 0, 0, "URL Click Thrus");
                currentUrl = url;

                // Without a fixed title, the toolbar shows the loading text and, for non-file
                // URLs, the URL cut to 50 characters as a subtitle.
                if (TextUtils.isEmpty(pageTitle)) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(R.string.loading_text);

                        if (!URLUtil.isFileUrl(url)) {
                            getToolbar().setSubtitleTextAppearance(BaseWebActivity2.this, R.style.ToolBarSubtitleURL);
                            getToolbar().setSubtitle(ContentLinkResolver.truncate(url, 50));
                        }
                    }
                }
                getProgressBar().setVisibility(View.VISIBLE);
                getProgressBar().setIndeterminate(true);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.contains("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.toLowerCase().endsWith("pdf")) {
                    pdfUrl = url;
                    showUrl(url);
                }else if (url.toLowerCase().startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            if ((getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) != null) {
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                            }
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        // A malformed intent URI shows a localized error toast.
                        Toast.makeText(BaseWebActivity2.this, getLocalizedText(6058), Toast.LENGTH_LONG).show();
                    }
                } else {
                    String host = Uri.parse(url).getHost();
                    // Links on these two store hosts open through ACTION_VIEW in an outside app
                    // rather than in the WebView.
                    if (host != null && (host.toLowerCase().equals("play.google.com") || host.toLowerCase().equals("market.android.com"))){
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        marketIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        marketIntent.setData(Uri.parse(url));
                        startActivity(marketIntent);
                    } else {
                        // Every other link goes through NavigationRouter; a null intent means
                        // there is no in-app route, so the WebView loads the URL itself.
                        Intent intent = NavigationRouter.buildUriIntent(url, BaseWebActivity2.this, false, null);
                        if (intent == null) {
                            result = false;
                        } else {
                            intent.putExtra("animate_exit", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                        }
                    }
                }

                return result;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar that onPageStarted showed.
                getProgressBar().setVisibility(View.GONE);
            }
        };

        webView.setWebViewClient(webViewClient);
    }

    private void showUrl(String path) {

            final File directory = getDir(getEventId(), MODE_PRIVATE);

            final Uri uri = Uri.parse(path);
            String segment = uri.getLastPathSegment();
            final File mypath = new File(directory, segment);

            final File myExternalPath = new File(getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS), segment);

            // With a stored copy, the write permission decides the next step; with no copy, the
            // link itself is handed to a PDF viewer.
            if (mypath.exists()) {
                if (ActivityCompat.checkSelfPermission(BaseWebActivity2.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // Asks for the permission; once it is granted, onRequestPermissionsResult
                    // calls showUrl again with pdfUrl.
                    loadEasterGradient();
                } else {
                    // The external copy is written only once, and an existing file is reused; a
                    // failed copy is only logged, and the viewer is still started.
                    if (!myExternalPath.exists()) {
                        try (
                                Source source = Okio.source(mypath);
                                okio.BufferedSink sink = Okio.buffer(Okio.sink(myExternalPath))) {
                            sink.writeAll(source);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(myExternalPath), "application/pdf");

                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        // Shown when no app can open a PDF, instead of letting the exception end
                        // the activity.
                        Toast.makeText(BaseWebActivity2.this, "\ud83d\ude11 \ud83d\ude11", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                openPdfExternally(path);
            }
    }

    /**
     * Hands the URL itself to a PDF viewer; it is used when no stored copy exists and by the
     * snackbar action after a refusal.
     */
    private void openPdfExternally(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        try {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(BaseWebActivity2.this, "\ud83d\ude11 \ud83d\ude11", Toast.LENGTH_LONG).show();
        }
    }

    private void loadEasterGradient() {
        // Both paths use request code 1, the same code as the file chooser; permission answers
        // come back through onRequestPermissionsResult and not onActivityResult, so the two do not
        // meet.
        if (ActivityCompat.shouldShowRequestPermissionRationale(BaseWebActivity2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            Snackbar.make(parentCoordinatorLayout, getLocalizedText(6472), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getLocalizedText(6474), PermissionRequestClickListener.create(this))
                    .setActionTextColor(AppSettingsManager.getInstance().getColor("ThemeColor")).show();
        } else {

            // Request the permission. The result will be received in onRequestPermissionResult().
            ActivityCompat.requestPermissions(BaseWebActivity2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant, showUrl runs again and this time finds the permission; on a refusal, a
        // snackbar offers a WebClickForwarder action.
        if (requestCode == 1) {
            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted
                showUrl(pdfUrl);
            } else {
                Snackbar.make(parentCoordinatorLayout, getLocalizedText(6473), Snackbar.LENGTH_LONG)
                        .setAction(getLocalizedText(6519), WebClickForwarder.create(this))
                        .setActionTextColor(Color.WHITE).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Changes the app-wide CookieManager, so it affects every WebView in the app; the third-party
     * setting is per WebView and exists only from Lollipop on.
     */
    protected void setCookiesAccepted(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
        }
        CookieManager.setAcceptFileSchemeCookies(accept);
    }

    private File stopAdFlipping() throws IOException {
        // The prefix is "JPEG_" plus the time as yyyyMMdd_HHmmss and an underscore, and
        // createTempFile adds a unique part and ".jpg".
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    /**
     * Returns the pending multi-Uri callback, which onShowFileChooser checks before replacing it.
     */
    private ValueCallback<Uri[]> createNavTextColors() {
        return this.filePathCallback;
    }

    private void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    /**
     * Returns the current cameraImagePath as it stands when called.
     */
    private String openDrawerDelayed() {
        return this.cameraImagePath;
    }

    private void setCameraImagePath(String cameraImagePath) {
        this.cameraImagePath = cameraImagePath;
    }
}
