/*
 * Turns a list of itinerary entries into an expandable list with a sticky header for each day.
 * Each entry is a parent row, drawn with the session layout when it has a session and the meeting
 * layout otherwise. Each parent row's children are drawn as session rows. Create and bind calls
 * pass through the typed helpers to the view holders, which all receive the same titlesByPosition
 * map, plus the event id or track name. getHeaderId maps a flat position to local midnight of that
 * row's timestamp, so rows on one calendar day share a header, and onBindHeaderViewHolder prints
 * that day. The add, clear, remove and replace methods edit the parent list in place and choose
 * which change notice to send.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.sorting.ItineraryItemComparator;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.ChildSessionViewHolder;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.ParentSessionViewHolder;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter.SessionAdapterCallbacks;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable adapter with ItineraryItem parent rows and Session child rows. It also creates and
 * binds section headers, whose text is the date from getHeaderId(int).
 */
public class ItineraryAdapter2 extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter implements
        com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

    private AppSettingsManager appSettings;
    private final String eventId;
    private final String trackName;
    private final SessionAdapterCallbacks sessionListener;
    /**
     * The same map instance goes to every parent and child bind; this class never puts entries in
     * it itself.
     */
    private final HashMap<Integer, String> titlesByPosition = new HashMap<>();

    public ItineraryAdapter2(List<ItineraryItem> list, SessionAdapterCallbacks listener,
                             AppSettingsManager appSettings, String eventId, String trackName) {
        super(list);
        this.sessionListener = listener;
        this.appSettings = appSettings;
        this.eventId = eventId;
        this.trackName = trackName;
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ChildViewHolder holder, int flatPosition, int parentPosition, Object childModel) {
        bindChildHolder((ChildSessionViewHolder) holder, flatPosition, parentPosition, (Session) childModel);
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ParentViewHolder holder, int flatPosition, com.bignerdranch.expandablerecyclerview.model.Parent parentListItem) {
        bindParentHolder((ParentSessionViewHolder) holder, flatPosition, (ItineraryItem) parentListItem);
    }

    @Override
    public ParentSessionViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // The viewType is inflated directly in createParentViewHolder, so it must be a layout
        // resource id such as those returned by getParentViewType(int).
        return createParentViewHolder(parentViewGroup, viewType);
    }
    @Override
    public ChildSessionViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        return createChildViewHolder(childViewGroup, viewType);
    }

    /**
     * Both parent layouts are wrapped in the same ParentSessionViewHolder type, which also gets
     * the event id so it can act on the row.
     */
    public ParentSessionViewHolder createParentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new ParentSessionViewHolder(view, sessionListener, appSettings, eventId);
    }

    /**
     * The child viewType is ignored: every child row inflates the same session layout, and child
     * holders get no event id.
     */
    public ChildSessionViewHolder createChildViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.session_list_item2, viewGroup, false);
        return new ChildSessionViewHolder(view, sessionListener, appSettings);
    }

    public void bindParentHolder(ParentSessionViewHolder holder, int flatPosition, ItineraryItem parent) {
        holder.bindItineraryItem(parent, holder.itemView.getContext(), titlesByPosition, trackName);
    }
    public void bindChildHolder(ChildSessionViewHolder holder, int flatPosition, int parentPosition, Session child) {
        holder.bind(child, holder.itemView.getContext(), titlesByPosition);
    }

    @Override
    public int getParentViewType(int position) {
        // For example, an entry whose getSession() returns a session yields parent_session_item,
        // and one whose getSession() is null yields meeting_list_item; the value doubles as the
        // layout to inflate.
        return ((ItineraryItem) getParentList().get(position)).getSession() != null ? R.layout.parent_session_item : R.layout.meeting_list_item;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        // True only for the two layout ids that getParentViewType(int) can return.
        return viewType == R.layout.parent_session_item || viewType == R.layout.meeting_list_item;
    }

    @Override
    public long getHeaderId(int position) {
        long itemId = -1;
        try {
            // itemIdAt reads mFlatItemList.get(position) directly. A position past the end of that
            // list throws IndexOutOfBoundsException and is resolved by counting expanded children
            // instead.
            itemId = itemIdAt(position);
        } catch (IndexOutOfBoundsException ex) {
            itemId = itemIdFromSections(position);
        }
        // Truncating to midnight makes the id equal for all rows of one day: 14:30 and 09:05 on
        // the same date both give that date's 00:00, so they share one header.
        return startOfDay(itemId);
    }

    /**
     * Calendar.getInstance() uses the device's default time zone, so a day boundary here is local
     * midnight, not UTC.
     */
    private static long startOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private long itemIdAt(int position) {
        // Parent rows take their session's date; any other row takes its appointment's start time.
        return isParentViewType(getItemViewType(position)) ? mFlatItemList.get(position).getSession().getDateMillis() : mFlatItemList.get(position).getAppointment().getStartMillis() ;
    }

    /**
     * Walks the flat list, counting each entry as one row and each expanded entry's children as
     * extra rows, until the count reaches the position. For example, if entry 0 is expanded with 3
     * children, position 2 gives index 0, and 3+0<2 fails, so child 2-0-1=1 is returned. For
     * position 5, index becomes 3 after entry 0, then 4 at entry 1; if entry 1 is expanded with 2
     * children, 2+4<5 fails and child 5-4-1=0 is used.
     */
    private long itemIdFromSections(int position) {
        int index = -1;
        for (int i = 0; i < this.mFlatItemList.size(); i++) {
            // advance our count (days)
            index ++;
            if (this.mFlatItemList.get(i).isExpanded()) {
                // check if we are still in same section.
                if (this.mFlatItemList.get(i).getSession().getChildList().size() + index < position ) {
                    index += this.mFlatItemList.get(i).getSession().getChildList().size();
                } else {
                    return ((Session) mFlatItemList.get(i).getSession().getChildList().get(position - index - 1)).getStartMillis();
                }
            }
        }
        // When no expanded entry covers the position, the row just before it supplies the time.
        return itemIdAt(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to hold
        // the header view.
        return new RecyclerView.ViewHolder(view) {};
    }



    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView headerText = (TextView) viewholder.itemView.findViewById(R.id.header_text);
        // The header shows the weekday and date of the timestamp returned by getHeaderId(position).
        headerText.setText(DateUtils.formatDateTime(viewholder.itemView.getContext(), getHeaderId(position), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE));
    }

    /**
     * The whole list is re-sorted after appending, so new entries take their place in comparator
     * order rather than staying at the end.
     */
    void addItems(List<ItineraryItem> items) {
        getParentList().addAll(items);
        Collections.sort(getParentList(), new ItineraryItemComparator());
    }

    void clearItems() {
        getParentList().clear();
        // Passing true asks the library to keep the expanded or collapsed state of parents that
        // stay.
        notifyParentDataSetChanged(true);
    }

    void removeItem(int adapterPosition) {
        getParentList().remove(adapterPosition);
        // The position is used as an index into the parent list, so it must count parents only,
        // not flattened child rows.
        notifyParentRemoved(adapterPosition);
    }

    void replaceItem(int position, ItineraryItem changed, int sharedAppts) {
        ItineraryItem mod = (ItineraryItem) getParentList().get(position);
        // Every path replaces the item. An old item with a session and fewer new children rebuilds
        // the list; one with more children also runs notifyChildInserted(position, sharedAppts).
        if (mod.getSession() == null || mod.getChildList().size() == changed.getChildList().size()) {
            getParentList().set(position, changed);
            notifyParentChanged(position);
        } else if (changed.getChildList().size() < mod.getChildList().size()) {
            getParentList().set(position, changed);
            notifyParentDataSetChanged(true);
        } else {
            getParentList().set(position, changed);
            notifyChildInserted(position, sharedAppts);
            notifyParentChanged(position);
        }
    }
}
