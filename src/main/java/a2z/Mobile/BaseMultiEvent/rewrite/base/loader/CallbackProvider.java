package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

/**
 * Supplies the item that {@link ItemLoader} delivers when it loads.
 */
public interface CallbackProvider<T extends ItemLoadListener> {

    /**
     * Called on each load; the value returned becomes the loader's current item.
     */
    default T getCallbacks() {
        return provide();
    }

    /**
     * The name some factories give getCallbacks; by default it hands on to newPresenter.
     */
    default T provide() {
        return newPresenter();
    }

    /**
     * Another name factories give getCallbacks; by default it hands on to createPresenter.
     */
    default T newPresenter() {
        return createPresenter();
    }

    /**
     * The last name factories give getCallbacks. A factory must override one of the four.
     */
    default T createPresenter() {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no item");
    }

}
