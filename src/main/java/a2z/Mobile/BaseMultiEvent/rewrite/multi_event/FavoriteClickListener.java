package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Favourite checkbox listener: the box has already toggled when the click arrives, so its new
 * state goes with the row's event to the adapter's onEventStateChanged.
 */
final class FavoriteClickListener implements android.view.View.OnClickListener {
    private final ChirpeEventAdapter.ViewHolder holder;
    private FavoriteClickListener(ChirpeEventAdapter.ViewHolder holder) {
        this.holder = holder;
    }
    /**
     * The position is read at click time, so a moved row reports its current event.
     */
    public static android.view.View.OnClickListener create(ChirpeEventAdapter.ViewHolder holder) {
        return new FavoriteClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        final int position = holder.getAdapterPosition();
        // For a row with no position, the box stays toggled on screen but nothing is reported.
        if (position != RecyclerView.NO_POSITION) {
            final ChirpeEventAdapter adapter = holder.getAdapter();
            adapter.listener.onEventStateChanged(adapter.getItem(position), holder.eventFavorite.isChecked());
        }
    }
}
