/*
 * Pairs the dashboard's presenter and view types. The presenter is an ItemLoadListener of the
 * view, and the view is a BundleSource.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public interface Home365Contract {

    interface Home365Presenter extends ItemLoadListener<Home365View> {
    }

    interface Home365View extends BundleSource {
    }
}
