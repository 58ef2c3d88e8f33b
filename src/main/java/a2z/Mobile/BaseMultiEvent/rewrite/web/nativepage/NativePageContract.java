/*
 * Pairs the native page web view with its presenter: the view supplies a bundle and receives page
 * URLs, and the presenter loads a page for an event id and menu id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public interface NativePageContract {

    interface NativePageView extends BundleSource {

        void showUrl(String url);

        void onLoginStarted();
    }

    interface NativePagePresenter extends ItemLoadListener<NativePageView> {

        void loadPage(String eventId, int menuId, boolean cachedFirst);

    }

}
