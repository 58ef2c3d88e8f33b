package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

/**
 * Supplies the item that {@link ItemLoader} delivers when it loads.
 */
public interface CallbackProvider<T extends ItemLoadListener> {

    /**
     * Called on each load; the value returned becomes the loader's current item.
     */
    T getCallbacks();

}
