/*
 * Feeds a RecyclerView with exhibitor rows, where each item pairs a booth with a flag telling
 * whether it has videos. onCreateViewHolder inflates a row and hands it the ItemClickListener
 * given at construction. onBindViewHolder fills the row from the pair at that position, and the
 * ViewHolder forwards row and star clicks back to that listener with the adapter position. The
 * item list is replaced by setItems or extended by appendItems. The sticky-header hooks give every
 * row header id 0 and build no header view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.view.IconicsTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

class ExhibitorAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Pair<Booth, Boolean>> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private ItemClickListener listener;

    ExhibitorAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEmptyHolder((ViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // The booth's id serves as the row's item id, so two pairs holding the same booth report
        // the same id.
        return getItem(position).first.getId();
    }

    @Override
    public long getHeaderId(int position) {
        // Every position shares header id 0, and onCreateHeaderViewHolder returns null, so this
        // adapter supplies no distinct header groups.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exhibitor_list_item2, parent, false);
        return new ViewHolder(v, listener);
    }


    /**
     * A listing level above 1 shows the enhanced badge, so level 2 shows it and level 1 or 0 hides
     * it. The star mirrors the booth's favorite flag, and the video badge follows the pair's
     * Boolean.
     */
    public void bindEmptyHolder(ViewHolder holder, final int position) {
        Booth exhibitor = items.get(position).first;
        Context context = holder.itemView.getContext();
        boolean hasVideos = items.get(position).second;

        if (exhibitor.getListingLevel() > 1) {
            holder.enhancedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.enhancedBadge.setVisibility(View.GONE);
        }
        holder.exhibitorStar.setChecked(exhibitor.isFavorite());
        holder.exhibitorName.setText(exhibitor.getName());
        // The localized prefix (string 6348) and the booth number are joined with no separator. A
        // null booth number is formatted as the text "null".
        holder.exhibitorBooth.setText(String.format("%s%s", LocalizedStrings.getInstance(context).getString(6348), exhibitor.getBoothNumber()));

        if (hasVideos) {
            holder.videoBadge.setVisibility(View.VISIBLE);
        } else {
            holder.videoBadge.setVisibility(View.GONE);
        }
    }

    void setItems(List<Pair<Booth, Boolean>> items) {
        // Clears through the base class and then copies the new list, so the adapter never holds
        // the caller's list itself; a full data-set change is signalled.
        super.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    void appendItems(List<Pair<Booth, Boolean>> items) {
        int oldSize = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, so the count is the appended batch. For example, 20
        // existing rows plus a batch of 10 reports inserts at positions 20 through 29.
        notifyItemRangeInserted(oldSize, items.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ItemClickListener listener;

        @BindView(R.id.exhibitor_list_videoBadge) IconicsTextView videoBadge;
        @BindView(R.id.exhibitor_list_enhancedBadge) IconicsTextView enhancedBadge;
        @BindView(R.id.exhibitor_star) AppCompatCheckBox exhibitorStar;
        @BindView(R.id.exhibitor_name) TextView exhibitorName;
        @BindView(R.id.exhibitor_booth) TextView exhibitorBooth;

        /**
         * Views must be bound before the theme colours are applied, because the annotated fields
         * stay null until ButterKnife.bind runs. Both the whole row and the star checkbox use this
         * holder as their click listener.
         */
        public ViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
            enhancedBadge.setTextColor(AppSettingsManager.getInstance().getColor("ThemeColor"));
            videoBadge.setTextColor(AppSettingsManager.getInstance().getColor("ThemeColor"));
            view.setOnClickListener(this);

            exhibitorStar.setOnClickListener(this);
            BaseRecyclerAdapter.setCheckBoxColors(exhibitorStar, AppSettingsManager.getInstance().getColor("ThemeColor"), AppSettingsManager.getInstance().getColor("ThemeColor"));
        }

        @Override
        public void onClick(View v) {
            // The star is told apart by its view id and reports the checkbox's checked state at
            // the time of the click. getAdapterPosition is passed on unchecked, so the listener
            // may receive RecyclerView.NO_POSITION.
            if (v.getId() == R.id.exhibitor_star) {
                listener.onStarToggled(getAdapterPosition(), exhibitorStar.isChecked());
            } else {
                listener.onItemClick(getAdapterPosition());
            }


        }
    }

    /**
     * Callbacks receive adapter positions, not booth ids, so implementers must map a position back
     * to the adapter's items.
     */
    interface ItemClickListener {
        void onItemClick(int position);
        void onStarToggled(int position, boolean favorited);
    }
}
