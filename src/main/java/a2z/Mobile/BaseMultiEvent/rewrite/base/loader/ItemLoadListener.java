package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

import android.os.Bundle;

/**
 * Receives the lifecycle of an item loaded by ItemLoader, and the bundle the item supplies.
 */
public interface ItemLoadListener<T extends BundleSource> {

    default void onLoadStarted() {
        detach();
    }

    default void onLoadFinished(T item, Bundle bundle) {
        attachView(item, bundle);
    }

    default void onLoadReset() {
        release();
    }

    /**
     * The name most presenters give onLoadFinished; by default it hands on to attach.
     */
    default void attachView(T item, Bundle bundle) {
        attach(item, bundle);
    }

    /**
     * The other name presenters give onLoadFinished; does nothing unless overridden.
     */
    default void attach(T item, Bundle bundle) {
    }

    /**
     * The name presenters give onLoadStarted, called when the view goes away.
     */
    default void detach() {
    }

    /**
     * The name presenters give onLoadReset, called when the loader drops the presenter; by
     * default it hands on to dispose.
     */
    default void release() {
        dispose();
    }

    /**
     * The other name presenters give onLoadReset; does nothing unless overridden.
     */
    default void dispose() {
    }

}
