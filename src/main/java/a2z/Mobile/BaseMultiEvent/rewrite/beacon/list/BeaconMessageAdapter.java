/*
 * Binds pairs of a message log and its message to rows of message_list_item. setItems replaces the
 * list in the inherited items field and redraws every row. Each ViewHolder finds its three text
 * views once and reports a click as an adapter position. The listener turns that position back
 * into an item with getItem.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.Event4261.R;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each received beacon message as a row with its title, summary and when it arrived.
 */
class BeaconMessageAdapter extends BaseRecyclerAdapter<BeaconMessageAdapter.ViewHolder, Pair<BeaconMessageLog, BeaconMessage>> {

    private final ItemClickListener listener;

    BeaconMessageAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_list_item, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<BeaconMessageLog, BeaconMessage> item = getItem(position);
        holder.title.setText(item.second.title());
        // When the message has no summary, the row shows its body instead.
        holder.summary.setText(TextUtils.isEmpty(item.second.summary()) ? item.second.body() : item.second.summary());
        // The date comes from the log, not the message; sentAtText also copes with a missing log.
        holder.date.setText(sentAtText(item.first));
    }

    /**
     * The log's send time (epoch seconds) relative to now, e.g. "5 minutes ago"; empty when the
     * log has no valid time.
     */
    static CharSequence sentAtText(BeaconMessageLog log) {
        // For example, a null log, "" or "12a" give "", while "1500000000" gives the time span
        // between 1500000000000 ms and now.
        if (log == null || TextUtils.isEmpty(log.sentAt()) || !TextUtils.isDigitsOnly(log.sentAt())) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(Long.parseLong(log.sentAt()) * 1000L);
    }

    /**
     * Replaces the whole list; null shows an empty list.
     */
    void setItems(List<Pair<BeaconMessageLog, BeaconMessage>> messages) {
        // The list is copied, so later changes to the caller's list do not change the rows on
        // screen.
        items = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        // The whole list is redrawn, with no per-item change animations.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row and reports row clicks by adapter position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final TextView summary;
        final TextView date;
        private final ItemClickListener listener;

        ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            title = ButterKnife.findById(itemView, R.id.message_title);
            summary = ButterKnife.findById(itemView, R.id.message_summary);
            date = ButterKnife.findById(itemView, R.id.message_date);
            this.listener = listener;
            // The whole row is clickable, not just one of its text views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION shows up while the row is being removed or the data has just changed.
            // Skipping it keeps -1 from reaching the listener and getItem.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    interface ItemClickListener {
        void onItemClick(int position);
    }
}
