/*
 * Keeps its own list of press releases and binds each one to a two-line row. Taps are reported to
 * the listener given at construction. setItems replaces the whole list and rebinds every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the press release list: the title, then the company and the date.
 */
class PressReleaseAdapter extends RecyclerView.Adapter<PressReleaseAdapter.ViewHolder> {

    /**
     * Receives the press release of a tapped row.
     */
    interface OnItemClickListener {
        void onItemClick(PressRelease pressRelease);
    }

    private final List<PressRelease> items = new ArrayList<>();
    private final OnItemClickListener listener;

    PressReleaseAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The passed list is copied, so later changes to it do not reach the adapter; an empty list
     * clears every row.
     */
    void setItems(List<PressRelease> pressReleases) {
        items.clear();
        items.addAll(pressReleases);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pr_ss_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PressRelease pressRelease = items.get(position);
        holder.title.setText(pressRelease.getTitle());
        // The subtitle joins the company name and the date with a bullet; for example, company "X"
        // and date "D" show as "X • D".
        holder.subtitle.setText(String.format("%s \u2022 %s", pressRelease.companyName(), pressRelease.getDate()));
        // The listener is set again on each bind and captures this position's release, so a
        // recycled row reports the release it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(pressRelease);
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
        /**
         * Looked up once per holder, so binding does not search the row's views again.
         */
        final TextView title;
        final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
        }
    }
}
