package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row long-click listener that passes the row's event and position to the adapter's
 * onEventLongClick and returns whether it consumed the press.
 */
final class EventLongClickListener implements android.view.View.OnLongClickListener {
    private final ChirpeEventAdapter.ViewHolder holder;
    private EventLongClickListener(ChirpeEventAdapter.ViewHolder holder) {
        this.holder = holder;
    }
    /**
     * As with clicks, the position is taken at the moment of the press, not when the row was
     * bound.
     */
    public static android.view.View.OnLongClickListener create(ChirpeEventAdapter.ViewHolder holder) {
        return new EventLongClickListener(holder);
    }

    @Override
    public boolean onLongClick(View v) {
        final int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            // Returning false leaves the press unconsumed, so the view may still deliver a normal
            // click on release.
            return false;
        }
        final ChirpeEventAdapter adapter = holder.getAdapter();
        return adapter.listener.onEventLongClick(adapter.getItem(position), position);
    }
}
