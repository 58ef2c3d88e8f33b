package a2z.Mobile.BaseMultiEvent.rewrite.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Helper class for implementing infinite scroll on a RecyclerView.
 *
 * <p>Implement {@link EndlessScrollListener#onLoadMore(int)} and add the listener to the RecyclerView Object.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessScrollListener.class.getSimpleName();

    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisiblePosition;
    /**
     * Rises each time a load is seen to add items. It starts at 0, so the first non-empty count
     * counts as a finished load.
     */
    private int previousTotal = 0; // The total number of items in the data set after the last load
    /**
     * Starts true, so the first scroll only records the starting item count and does not request a
     * page.
     */
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    /**
     * Page 1 is taken to be loaded already, so the first onLoadMore call gets page 2.
     */
    private int currentPage = 1;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private final int visibleThreshold;
    /**
     * This must be the layout manager attached to the RecyclerView, because its counts are
     * compared with the view's child count.
     */
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();

        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // Only growth in the item count ends a load. If a load adds nothing, loading stays
            // true and no further pages are requested.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // For example, with 20 items, 5 visible and a threshold of 3, this fires once the first
        // visible position reaches 12.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisiblePosition + visibleThreshold)) {
            // End has been reached
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public abstract void onLoadMore(int page);

}
