/*
 * Keeps one item from a CallbackProvider across loader restarts. Starting the loader redelivers
 * the cached item, or calls forceLoad to ask the provider for a new one. Resetting calls the
 * item's onLoadReset and then clears the cache.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

import android.content.Context;
import android.support.v4.content.Loader;

public final class ItemLoader<T extends ItemLoadListener> extends Loader<T> {

    private final CallbackProvider<T> provider;

    private final String key;

    /**
     * Nullable.
     */
    private T currentItem;

    public ItemLoader(Context context, CallbackProvider<T> provider, String key) {
        super(context);
        this.provider = provider;
        this.key = key;
    }

    @Override
    protected void onStartLoading() {
        // A cached item is delivered again as it is, so a restart reuses the same instance instead
        // of asking the provider again.
        if (currentItem != null) {
            deliverResult(currentItem);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        // With only the interface defaults, getCallbacks passes through provide, newPresenter and
        // createPresenter, which throws, so the provider must override one of them.
        currentItem = provider.getCallbacks();
        deliverResult(currentItem);
    }

    @Override
    public void deliverResult(T item) {
        super.deliverResult(item);
    }

    @Override
    protected void onReset() {
        if (currentItem != null) {
            currentItem.onLoadReset();
            currentItem = null;
        }
    }
}
