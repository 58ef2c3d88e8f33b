/*
 * Feeds a RecyclerView with a list of events, one row each, grouped under sticky date headers. A
 * new list arrives through setEvents or, as an Rx Action1, through call; both replace the whole
 * list. setEventsWithDiff instead dispatches only the changed positions. Each row holder wires its
 * clicks and favorite checkbox to small listener classes that reach back through getAdapter to the
 * events and the OnEventActionListener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import rx.functions.Action1;

class ChirpeEventAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ChirpeEvent> implements com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder>, Action1<List<ChirpeEvent>> {

    /**
     * Receives row clicks, long clicks and favorite toggles; set in the constructor.
     */
    OnEventActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEventViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEventViewHolder((ViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Binds that carry payloads come here; an empty payload list falls back to the
        // superclass's bind.
        bindEventPayload((ViewHolder)holder, position, payloads);
    }

    public void setEvents(List<ChirpeEvent> events){
        replaceEvents(events);
    }

    /**
     * The events shown, in list order; the list is the adapter's own, not a copy.
     */
    List<ChirpeEvent> getEvents() {
        return items;
    }

    @Override
    public void call(List<ChirpeEvent> events) {
        setEvents(events);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.event_icon)
        ImageView eventIcon;
        @BindView(R.id.event_name)
        TextView eventName;
        @BindView(R.id.event_location)
        TextView eventLocation;
        @BindView(R.id.event_date)
        TextView eventDate;
        @BindView(R.id.downloaded_icon)
        ImageView downloadedIcon;

        @BindView(R.id.event_favorite)
        AppCompatCheckBox eventFavorite;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listeners are attached once, when the holder is created, not on each bind.
            itemView.setOnClickListener(EventClickListener.create(this));
            itemView.setOnLongClickListener(EventLongClickListener.create(this));
            eventFavorite.setOnClickListener(FavoriteClickListener.create(this));
        }

        /**
         * The adapter that made this row, so the row's listeners reach its events and its listener.
         */
        ChirpeEventAdapter getAdapter() {
            return ChirpeEventAdapter.this;
        }
    }

    interface OnEventActionListener{
        boolean onEventLongClick(ChirpeEvent event, int position);
        void onEventClick(ChirpeEvent event, int position);
        void onEventStateChanged(ChirpeEvent event, boolean favorited);
    }

    ChirpeEventAdapter(OnEventActionListener listener, Context context){
        super();

        this.listener = listener;
    }

    void setEventsWithDiff(List<ChirpeEvent> events){
        // The callback compares the current items against the new list, so the diff must be
        // computed before items is cleared and refilled.
        final EventDiffCallback callback = new EventDiffCallback(items, events);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);

        items.clear();
        items.addAll(events);
        diffResult.dispatchUpdatesTo(this);
    }

    void replaceEvents(List<ChirpeEvent> events){
        // Unlike setEventsWithDiff, this redraws every row without item animations.
        clear();
        items.addAll(events);
        notifyDataSetChanged();
    }

    public ViewHolder createEventViewHolder(ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chirpe_event_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindEventViewHolder(ViewHolder holder, int position){
        final Context context = holder.itemView.getContext();
        final ChirpeEvent event = items.get(position);

        holder.eventName.setText(event.getName());
        holder.eventLocation.setText(event.getFullAddress());
        holder.eventDate.setText(event.formatDateRange(context));
        holder.downloadedIcon.setVisibility(event.isDownloaded() ? View.VISIBLE : View.GONE);
        holder.eventFavorite.setChecked(event.isFavorite());

        // The calendar icon is shown while the event icon loads and also when the load fails.
        Picasso.with(context).load(event.getIconUrl()).placeholder(R.drawable.fa_calendar_o).error(R.drawable.fa_calendar_o).into(holder.eventIcon);
    }

    public void bindEventPayload(ViewHolder holder, int position, List<Object> payloads){
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder,position,payloads);
            return;
        }

        // Only the first payload is checked. A bundle holding Favorited updates just the checkbox,
        // without reloading the text or the icon; any other bundle gets the superclass's bind.
        Bundle payload = (Bundle)payloads.get(0);
        if(payload.containsKey("Favorited")){
            holder.eventFavorite.setChecked(payload.getBoolean("Favorited"));
        }else{
            super.onBindViewHolder(holder,position,payloads);
        }
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its event's id.
        return items.get(position).getId();
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the event's date millis, so rows with equal values share one header. A
        // position past the end is clamped to the last item: with 5 items, position 7 reads item
        // 4's date.
        return position > items.size() - 1 ? getItem(items.size()-1).getDateMillis() : getItem(position).getDateMillis();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView headerText = (TextView)holder.itemView.findViewById(R.id.header_text);

        // The header shows the date of the event at that position, formatted with the header
        // view's context.
        headerText.setText(getItem(position).formatDate(holder.itemView.getContext()));
    }
}
