/*
 * Shows starred booths, each paired with a Boolean that controls a video badge, as list rows with
 * name, booth label, an enhanced badge and star and visited checkboxes. Badges and checkboxes are
 * tinted with the ThemeColor setting when each holder is built. A tap on the row, the star or the
 * visited box reaches the ExhibitorActionListener with the booth and the row's current adapter
 * position. The list itself and getItem, clear, setItem and removeItem come from
 * BaseRecyclerAdapter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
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
import butterknife.OnClick;

import com.mikepenz.iconics.view.IconicsTextView;

import java.util.List;

public class MyExhibitorAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, Pair<Booth, Boolean>> {

    ExhibitorActionListener listener;

    public MyExhibitorAdapter(ExhibitorActionListener exhibitorActionListener) {
        this.listener = exhibitorActionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExhibitorViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExhibitorViewHolder(parent, viewType);
    }

    /**
     * The row id is the booth's id, so two pairs holding the same booth report the same id.
     */
    @Override
    public long getItemId(int position) {
        return getItem(position).first.getId();
    }

    public ViewHolder createExhibitorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_exhibitor_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holders are reused, so every badge and checkbox is set on both branches; a hidden badge left
     * over from an earlier row would otherwise show.
     */
    public void bindExhibitorViewHolder(ViewHolder holder, int position) {
        Booth booth = items.get(position).first;
        Context context = holder.itemView.getContext();
        boolean hasVideo = items.get(position).second;

        // Level 2 or more shows the enhanced badge; level 1, 0 or negative hides it.
        if (booth.getLevel() > 1) {
            holder.enhancedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.enhancedBadge.setVisibility(View.GONE);
        }
        holder.exhibitorStar.setChecked(booth.isStarred());
        holder.exhibitorName.setText(booth.getName());
        // The label is a localized string fetched by its numeric key, then a space, then the booth
        // number.
        holder.exhibitorBooth.setText(
                String.format("%s %s",
                        LocalizedStrings.getInstance(context).getString(6348),
                        booth.getBoothNumber())
        );

        if (hasVideo) {
            holder.videoBadge.setVisibility(View.VISIBLE);
        } else {
            holder.videoBadge.setVisibility(View.GONE);
        }

        holder.boothVisited.setChecked(booth.isVisited());

    }

    /**
     * The caller's list object becomes the adapter's list without a copy, so later adapter
     * removals and replacements change that same list.
     */
    public void setExhibitors(List<Pair<Booth, Boolean>> exhibitors) {
        clear();
        items = exhibitors;
        notifyDataSetChanged();
    }

    /**
     * Inner class so click handlers can read the adapter's items and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.exhibitor_list_booth_visited)
        AppCompatCheckBox boothVisited;
        @BindView(R.id.exhibitor_list_enhancedBadge)
        IconicsTextView enhancedBadge;
        @BindView(R.id.exhibitor_list_videoBadge)
        IconicsTextView videoBadge;
        @BindView(R.id.exhibitor_star)
        AppCompatCheckBox exhibitorStar;


        @BindView(R.id.exhibitor_name)
        TextView exhibitorName;
        @BindView(R.id.exhibitor_booth)
        TextView exhibitorBooth;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            enhancedBadge.setTextColor(AppSettingsManager.getInstance().getColor("ThemeColor"));
            videoBadge.setTextColor(AppSettingsManager.getInstance().getColor("ThemeColor"));

            tintCheckBox(exhibitorStar, AppSettingsManager.getInstance().getColor("ThemeColor"),
                    AppSettingsManager.getInstance().getColor("ThemeColor"));
            tintCheckBox(boothVisited, AppSettingsManager.getInstance().getColor("ThemeColor"),
                    AppSettingsManager.getInstance().getColor("ThemeColor"));

            // tapping the row opens the booth details
            view.setOnClickListener(v -> {
                // The adapter position is NO_POSITION while the row is removed or awaiting layout;
                // the guard avoids indexing the list with it.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onBoothClicked(items.get(getAdapterPosition()).first, getAdapterPosition());
                }
            });
        }

        @Override
        @OnClick({R.id.exhibitor_star, R.id.exhibitor_list_booth_visited})
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.exhibitor_star:
                    listener.onStarChanged(items.get(getAdapterPosition()).first, exhibitorStar.isChecked(), getAdapterPosition());
                    break;
                case R.id.exhibitor_list_booth_visited:
                    listener.onVisitedChanged(items.get(getAdapterPosition()).first, boothVisited.isChecked(), getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Implemented by MyExhibitorsFragment, which turns these calls into presenter calls and
     * analytics rows.
     */
    public interface ExhibitorActionListener {
        void onBoothClicked(Booth booth, int position);

        void onStarChanged(Booth booth, boolean starred, int position);

        void onVisitedChanged(Booth booth, boolean visited, int position);
    }
}
