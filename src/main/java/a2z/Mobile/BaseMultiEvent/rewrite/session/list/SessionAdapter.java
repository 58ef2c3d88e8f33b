/*
 * Supplies the rows and sticky date headers for a RecyclerView of Session items. Row holders are
 * inflated from one layout, and they report taps on the row and on its star box through the
 * ItemClickListener given to the adapter's constructor. Binding fills title, room, registered
 * badge and favorite state from the Session. It also turns the session's date and time strings
 * into a time range, cached per session id. Header grouping comes from each session's start
 * millis, which the header holder also formats as a weekday and date.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stickyheaders.decoration.StickyHeaderAdapter;

import java.util.HashMap;

public class SessionAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Positions come from getAdapterPosition and are passed on unchanged, so they can be
     * RecyclerView.NO_POSITION when the row is no longer laid out.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onStarChanged(int position, boolean selected);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSessionViewHolder((ViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSessionViewHolder(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ItemClickListener listener;
        @BindView(R.id.session_star) AppCompatCheckBox sessionStar;
        @BindView(R.id.session_title) TextView sessionTitle;
        @BindView(R.id.session_time) TextView sessionTime;
        @BindView(R.id.session_room) TextView sessionRoom;
        @BindView(R.id.registered_logo) TextView registeredLogo;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Both tint arguments come from the same ThemeColor app setting.
            setCheckBoxTint(sessionStar,
                            AppSettingsManager.getInstance().getColor("ThemeColor"),
                            AppSettingsManager.getInstance().getColor("ThemeColor"));
            itemView.setOnClickListener(this);
            sessionStar.setOnClickListener(this);
        }

        /**
         * The star and the row share this handler, and the view id tells them apart. A CheckBox
         * toggles itself before its click listener runs, so isChecked is already the new state.
         */
        @Override public void onClick(View view) {
            if (view.getId() == R.id.session_star) {
                listener.onStarChanged(getAdapterPosition(), sessionStar.isChecked());
            } else {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Cache of formatted time ranges keyed by session id, so dates are parsed only once per
     * session. It starts empty and is filled as rows are bound.
     */
    private HashMap<Integer, String> sessionTimes = new HashMap<>();
    private SessionAdapter.ItemClickListener listener;

    public SessionAdapter(SessionAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override public long getItemId(int position) {
        return ((Session) getItem(position)).getSessionId();
    }

    public SessionAdapter.ViewHolder createSessionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_list_item2, parent, false);
        return new SessionAdapter.ViewHolder(view, listener);
    }

    public void bindSessionViewHolder(SessionAdapter.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        Session session = (Session) items.get(position);
        // The label is built even when the room number is empty; the next lines then hide the view
        // instead of showing a bare label.
        String roomText = String.format("%s %s", LocalizedStrings.getInstance(context).getLocalizedText(6351), session.getRoomNumber());
        viewHolder.sessionTitle.setText(session.getTitle());
        viewHolder.sessionRoom.setVisibility(TextUtils.isEmpty(session.getRoomNumber()) ? View.GONE : View.VISIBLE);
        viewHolder.sessionRoom.setText(roomText);
        viewHolder.registeredLogo.setVisibility(session.isRegistered() ? View.VISIBLE : View.GONE);
        if (sessionTimes.containsKey(session.getSessionId())) {
            viewHolder.sessionTime.setText(sessionTimes.get(session.getSessionId()));
        } else {
            // Date and time are joined with a hyphen to match the parse pattern: weekday name,
            // comma, day, month name and year, then a hyphen, then hour:minute and an AM/PM
            // marker.
            String startTime = String.format("%s-%s", session.getSessionDate(), session.getStartTime());
            String endTime = String.format("%s-%s", session.getSessionDate(), session.getEndTime());
            long startMillis = DateUtil.parseMillis(startTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            long endMillis = DateUtil.parseMillis(endTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            // FORMAT_SHOW_TIME yields only the time span; the date is shown by the section header
            // above the row.
            String timeText = DateUtils.formatDateRange(viewHolder.itemView.getContext(), startMillis, endMillis, DateUtils.FORMAT_SHOW_TIME);
            sessionTimes.put(session.getSessionId(), timeText);
            viewHolder.sessionTime.setText(timeText);
        }
        // This is set on every bind because holders are reused, so a recycled row does not keep
        // the previous session's star. setChecked does not fire the click listener, so no star
        // change is reported.
        viewHolder.sessionStar.setChecked(session.isFavoriteOnDevice());
    }

    /**
     * Rows that return the same header id are grouped under one header, so sessions sharing an
     * exact start time share a header.
     */
    @Override public long getHeaderId(int position) {
        return ((Session) getItem(position)).getStartMillis();
    }

    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView)viewholder.itemView.findViewById(R.id.header_text);
        textView.setText(DateUtils.formatDateTime(viewholder.itemView.getContext(), getHeaderId(position), DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_WEEKDAY));
    }
}
