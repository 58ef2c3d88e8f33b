/*
 * Hands each file the WebView asks to download to the system DownloadManager, which shows a
 * notification while the download runs and after it ends, and shows a short snackbar in the
 * activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.webkit.DownloadListener;

final class DownloadStartListener implements DownloadListener {

    private final BaseWebActivity2 activity;

    private DownloadStartListener(BaseWebActivity2 activity) {
        this.activity = activity;
    }

    public static DownloadListener create(BaseWebActivity2 activity) {
        return new DownloadStartListener(activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request;
        try {
            // DownloadManager accepts only http and https URIs; any other URL is dropped here with
            // no snackbar and no download.
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            return;
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Only the URL is used; the user agent, disposition, MIME type and length are not passed
        // to the request.
        Snackbar.make(activity.parentCoordinatorLayout, "Download started. Check notification screen.", Snackbar.LENGTH_SHORT).show();
        downloadManager.enqueue(request);
    }
}
