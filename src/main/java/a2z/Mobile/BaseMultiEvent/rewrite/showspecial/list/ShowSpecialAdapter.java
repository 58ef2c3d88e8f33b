package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.Event4261.R;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the show-specials list: the label (company or title), then the other of the two.
 */
class ShowSpecialAdapter extends RecyclerView.Adapter<ShowSpecialAdapter.ViewHolder> {

    /**
     * Receives the special of a tapped row.
     */
    interface OnItemClickListener {
        void onItemClick(ShowSpecials specials);
    }

    private final List<Pair<String, ShowSpecials>> items = new ArrayList<>();
    private final OnItemClickListener listener;

    ShowSpecialAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    void setItems(List<Pair<String, ShowSpecials>> specials) {
        items.clear();
        items.addAll(specials);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pr_ss_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Pair<String, ShowSpecials> item = items.get(position);
        final ShowSpecials specials = item.second;
        holder.title.setText(item.first);
        // The second line is whichever of company and title the label is not.
        holder.subtitle.setText(item.first != null && item.first.equals(specials.getCompanyName())
                ? specials.getTitle() : specials.getCompanyName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(specials);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the two text views of a row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
        }
    }
}
