/*
 * Binds Buzz objects to rows of message_list_item, showing the title, the message text and
 * dateEntered exactly as received. setItems swaps in a copied list and redraws every row. Each
 * ViewHolder finds its three text views once and reports a click as an adapter position, which
 * BuzzListActivity turns back into a Buzz with getItem.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each buzz message as a row with its title, the start of its text and its date.
 */
class BuzzAdapter extends BaseRecyclerAdapter<BuzzAdapter.ViewHolder, Buzz> {

    private final ItemClickListener listener;

    BuzzAdapter(ItemClickListener listener) {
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
        Buzz buzz = getItem(position);
        holder.title.setText(buzz.title);
        // The summary view gets the whole message; this adapter does not shorten it.
        holder.summary.setText(buzz.message);
        // The date is shown as the server's text, without any formatting.
        holder.date.setText(buzz.dateEntered);
    }

    /**
     * Replaces the whole list; null shows an empty list.
     */
    void setItems(List<Buzz> buzz) {
        // The list is copied, so later changes to the caller's list do not change the rows;
        // redrawing the whole list follows.
        items = buzz == null ? new ArrayList<>() : new ArrayList<>(buzz);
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
            // Skipping it keeps -1 from reaching getItem.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    interface ItemClickListener {
        void onItemClick(int position);
    }
}
