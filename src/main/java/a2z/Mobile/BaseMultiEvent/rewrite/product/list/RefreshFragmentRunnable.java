/*
 * Runnable that calls ProductListFragment.refresh on the fragment captured at creation, letting a
 * refresh be handed around and run later as a plain task.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class RefreshFragmentRunnable implements Runnable {
    private final ProductListFragment fragment;

    private RefreshFragmentRunnable(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    public static Runnable create(ProductListFragment productListFragment) {
        return new RefreshFragmentRunnable(productListFragment);
    }

    public void run() {
        ProductListFragment.refresh(this.fragment);
    }
}
