/*
 * Rx success callback for a native page load: turns the page HTML into a URI through the
 * presenter's file store and tells the attached view to load it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import java.net.URI;

import rx.functions.Action1;

final class LoadUrlAction implements Action1<String> {

    private final NativePagePresenterImpl presenter;
    private final String url;
    private final String fileName;

    private LoadUrlAction(NativePagePresenterImpl presenter, String url, String fileName) {
        this.presenter = presenter;
        this.url = url;
        this.fileName = fileName;
    }

    public static Action1<String> create(NativePagePresenterImpl presenter, String url, String fileName) {
        return new LoadUrlAction(presenter, url, fileName);
    }

    @Override
    public void call(String s) {
        // NativePagePresenterImpl passes the event id as url and the page file name, such as
        // "42.html", as fileName.
        URI uri = presenter.fileStore.getUri(url, fileName, s);
        // The view is null after onLoadStarted, so a late result is dropped.
        if (presenter.view != null) {
            presenter.view.showUrl(uri.toString());
        }
    }
}
