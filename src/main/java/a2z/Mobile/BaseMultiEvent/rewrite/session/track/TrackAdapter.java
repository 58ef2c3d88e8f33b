/*
 * Shows tracks in a RecyclerView as rows of a name and a count. onCreateViewHolder inflates a row
 * and gives its holder the adapter's click listener, and onBindViewHolder fills the row from the
 * item list kept by the base adapter. setTracks swaps that list and redraws every row. A tap on a
 * row reaches the listener as the holder's current adapter position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

class TrackAdapter extends BaseRecyclerAdapter<TrackAdapter.ViewHolder, Track> {

    private final OnItemClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.item_count)
        TextView itemCount;
        final OnItemClickListener listener;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time and can be NO_POSITION (-1) while the row
            // is being removed or right after a data change before layout.
            listener.onItemClick(getAdapterPosition());
        }
    }

    TrackAdapter(OnItemClickListener listener) {
        super();
        this.listener = listener;
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row gets the right layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false);

        return new ViewHolder(itemView, listener);
    }

    public void populateViewHolder(ViewHolder holder, int position) {
        Track item = items.get(position);
        // Formats the count with the device locale, so a count of 12 prints as 12 in most locales
        // but in local digits in some.
        String count = String.format(Locale.getDefault(), "%d", item.count());
        holder.itemText.setText(item.name());
        holder.itemCount.setText(count);
    }

    public void setTracks(List<Track> tracks) {
         // The base class's clearItems runs first, then items refers to the given list itself, so
         // later changes to that list show in the adapter.
         clearItems();
        items = tracks;
        notifyDataSetChanged();
    }

}
