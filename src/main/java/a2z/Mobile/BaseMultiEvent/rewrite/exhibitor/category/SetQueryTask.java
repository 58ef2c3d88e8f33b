/*
 * Writes the fragment's restored search term back into its search view without submitting it. The
 * task is posted to that view and relies on searchView already being set.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

final class SetQueryTask implements Runnable {
    private final ProductCategoryFragment fragment;

    private SetQueryTask(ProductCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ProductCategoryFragment fragment) {
        return new SetQueryTask(fragment);
    }

    @Override
    public void run() {
        fragment.searchView.setQuery(fragment.searchQuery, false);
    }
}
