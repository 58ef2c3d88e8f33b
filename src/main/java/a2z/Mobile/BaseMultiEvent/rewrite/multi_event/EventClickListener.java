package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row click listener that passes the row's event and position to the adapter's onEventClick.
 */
final class EventClickListener implements android.view.View.OnClickListener {
    private final ChirpeEventAdapter.ViewHolder holder;
    private EventClickListener(ChirpeEventAdapter.ViewHolder holder) {
        this.holder = holder;
    }
    /**
     * The position is read at click time, not at bind time, so a row moved since binding reports
     * where it is now.
     */
    public static android.view.View.OnClickListener create(ChirpeEventAdapter.ViewHolder holder) {
        return new EventClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        // A row that is being removed has no position; its click is dropped.
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            final ChirpeEventAdapter adapter = holder.getAdapter();
            // The listener is read from the adapter on each click.
            adapter.listener.onEventClick(adapter.getItem(position), position);
        }
    }
}
