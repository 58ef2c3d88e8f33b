/*
 * RecyclerView adapter that shows one row per map with the map's name and forwards row taps to an
 * ItemClickListener by adapter position. setMaps swaps in a list and triggers a full redraw. Each
 * ViewHolder hides its count view and registers itself as the click listener of its row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class MapsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Map> {
    interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener listener;

    MapsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed as createHolder's position argument, which createHolder does not
        // use, since every row shares one layout.
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int position) {
        final View exhibitorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false);
        return new ViewHolder(exhibitorView, listener);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // items is the list last given to setMaps, and only the name is bound.
        final Map map = items.get(position);
        holder.itemText.setText(map.getName());
    }

    void setMaps(List<Map> maps) {
        // The list reference is stored, not copied, so later changes by the caller appear at the
        // next bind.
        items = maps;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_text)
        TextView itemText;

        @BindView(R.id.item_count)
        TextView itemCount;

        View rootView;
        final ItemClickListener listener;

        public ViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            rootView = view;
            // The count view is hidden once here, when the holder is created, not on each bind.
            itemCount.setVisibility(View.GONE);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the position at click time, which stays correct after the list shifts,
            // unlike the position given at bind time.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
