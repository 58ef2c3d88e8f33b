/*
 * Turns a loaded PublicMenu row into a one-item Observable of full page HTML by inserting the
 * menu's content into the template.html asset.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;

import rx.Observable;
import rx.functions.Func1;

final class MenuPageMapper implements Func1<PublicMenu, Observable<String>> {

    private final NativePagePresenterImpl presenter;

    private MenuPageMapper(NativePagePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1<PublicMenu, Observable<String>> create(NativePagePresenterImpl presenter) {
        return new MenuPageMapper(presenter);
    }

    @Override
    public Observable<String> call(PublicMenu menu) {
        // replace swaps every occurrence of the marker; a template without the marker comes back
        // unchanged.
        return Observable.just(presenter.fileStore.readAsset("template.html")
                .replace("<!--actual_content_goes_here-->", menu.getContentHtml()));
    }
}
