package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

import android.os.Bundle;

/**
 * Receives the lifecycle of an item loaded by ItemLoader, and the bundle the item supplies.
 */
public interface ItemLoadListener<T extends BundleSource> {

    void onLoadStarted();

    void onLoadFinished(T item, Bundle bundle);

    void onLoadReset();

}
