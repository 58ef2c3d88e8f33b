/*
 * Pairs the splash view, which can navigate onward, with a presenter whose automatic navigation
 * can be cancelled.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public interface SplashContract {
    interface SplashView extends BundleSource {
        void navigateToNextScreen();
    }

    interface Presenter extends ItemLoadListener<SplashView> {
        void cancelNavigation();
    }
}
