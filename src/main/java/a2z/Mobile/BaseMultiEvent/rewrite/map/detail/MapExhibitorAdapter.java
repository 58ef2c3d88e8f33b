/*
 * Lists booths as exhibitor rows in a RecyclerView, each with a favourite star, name and booth
 * number, and reports a tapped row's adapter position to an ExhibitorClickListener. The list is
 * replaced whole through setBooths and kept in the base adapter's items, which bindHolder reads by
 * position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class MapExhibitorAdapter extends BaseRecyclerAdapter<MapExhibitorAdapter.ViewHolder, Booth> {

    interface ExhibitorClickListener {
        void onExhibitorClick(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ExhibitorClickListener listener;

        @BindView(R.id.exhibitor_star)
        AppCompatCheckBox exhibitorStar;
        @BindView(R.id.exhibitor_name)
        TextView exhibitorName;
        @BindView(R.id.exhibitor_booth)
        TextView exhibitorBooth;

        public ViewHolder(View itemView, ExhibitorClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Passes the ThemeColor setting as both colours for the star.
            tintCheckBox(exhibitorStar,
                    AppSettingsManager.getInstance().getColor("ThemeColor"),
                    AppSettingsManager.getInstance().getColor("ThemeColor"));
            // The whole row takes the click, not just the star.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is changing;
            // it is passed on as is.
            listener.onExhibitorClick(getAdapterPosition());
        }
    }

    /**
     * Handed to every holder this adapter creates.
     */
    private ExhibitorClickListener listener;

    MapExhibitorAdapter(ExhibitorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the compact layout; viewType is ignored.
        int layoutRes = R.layout.exhibitor_list_item2_compact;

        // attachToRoot is false so the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ViewHolder(itemView, listener);
    }

    public void bindHolder(ViewHolder holder, int adapterPosition) {
        Booth booth = items.get(adapterPosition);
        Context context = holder.itemView.getContext();

        holder.exhibitorStar.setChecked(booth.isFavorite());
        holder.exhibitorName.setText(booth.getName());
        // Label string 6348, one space, then the booth number: with "Lbl" and 4201 the text is
        // "Lbl 4201".
        holder.exhibitorBooth.setText(String.format("%s %s", LocalizedStrings.getInstance(context).getString(6348), booth.getNumber()));
    }

    void setBooths(List<Booth> data) {
        // The list is stored by reference, and notifyDataSetChanged rebinds every row.
        items = data;
        notifyDataSetChanged();
    }

}
