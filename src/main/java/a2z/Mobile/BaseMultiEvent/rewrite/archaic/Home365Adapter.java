/*
 * RecyclerView adapter for the dashboard tiles. Each item pairs a Navigation with a label colour.
 * Binding loads the tile icon from a bundled drawable named after the navigation's icon when one
 * exists, and otherwise from a URL that IntentFactory builds for this event id. Each row's
 * ViewHolder reports clicks by position to the OnItemClickListener, which is Home365Activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Keeps its items in the inherited items list and casts each one to Pair<Navigation, Integer>.
 */
class Home365Adapter extends a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter {

    private final OnItemClickListener listener;
    private final String eventId;

    Home365Adapter(OnItemClickListener listener, String eventId) {
        this.listener = listener;
        this.eventId = eventId;
    }

    /**
     * Replaces the whole list and redraws every row. No per-item change notices are sent.
     */
    public void setItems(List<Pair<Navigation, Integer>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The stable id is the Navigation's own id, not the position.
     */
    @Override
    public long getItemId(int position) {
        return ((Pair<Navigation, Integer>) items.get(position)).first.getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder inflateItemView(ViewGroup parent, int mViewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.navigation_365_item, parent, false);
        return new ViewHolder(layout, listener);
    }

    public void bindItemView(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        Pair<Navigation, Integer> item = (Pair<Navigation, Integer>) items.get(position);

        RequestCreator iconRequestCreator = null;
        if (!TextUtils.isEmpty(item.first.getIconName())) {
            // The icon name is lowercased and dashes become underscores to form a resource name,
            // so "Agenda-Icon" is looked up as "agenda_icon". A result of 0 means no such drawable
            // exists.
            int imageIdentifier = context.getResources().getIdentifier(item.first.getIconName().toLowerCase().replace("-", "_"), "drawable", context.getPackageName());
            if (imageIdentifier != 0) //if zero its not valid identifier and it will get the default image
                iconRequestCreator = Picasso.with(context).load(imageIdentifier);
        }
        // Falls back to a remote icon URL for this event when there is no icon name or no matching
        // drawable.
        if (iconRequestCreator == null) {
            String iconUrl = IntentFactory.getInstance().getIconUrl(eventId, item.first);
            //the default image
            iconRequestCreator = Picasso.with(context).load(iconUrl);
        }

        holder.name.setText(item.first.getName());
        // The label colour comes from the pair's second value.
        holder.name.setTextColor(item.second);


        iconRequestCreator
                .fit().centerInside()
                .into(holder.avatar);
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds a row's bound views and forwards clicks on the whole row to the listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.avatar)
        ImageView avatar;
        final OnItemClickListener listener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition());
        }
    }

}
