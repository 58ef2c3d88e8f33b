/*
 * Runnable bound to one fragment whose run calls that fragment's showError, so it can be posted or
 * scheduled to show the error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

final class RefreshRunnable implements Runnable {

    private final ExhibitorListFragment fragment;

    private RefreshRunnable(final ExhibitorListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final ExhibitorListFragment fragment) {
        return new RefreshRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.showError();
    }

}
