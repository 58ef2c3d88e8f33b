/*
 * Shows one flat, time-ordered list of itinerary rows, each holding either a session or an
 * appointment, grouped under sticky day headers. getItemViewType picks type 1 for rows with a
 * session and 2 otherwise, and onCreateViewHolder and onBindViewHolder both switch on that number.
 * The header methods group rows by the midnight of their start time. New batches come in through
 * updateSessions, which merges them into the shared list and re-sorts it. Both holder types send
 * row taps, and the session holder also sends star toggles, to one ItineraryItemListener built
 * from the screen's callbacks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.sorting.ItineraryItemComparator;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ItineraryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ItineraryItem> implements com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor and shared by every holder, since both holder classes are
     * inner classes of this adapter.
     */
    ItineraryItemListener listener;
    /**
     * Passed to PreferenceStore together with "contact_id" to get the id that appointment rows
     * compare with their booth id.
     */
    String contactId;
    /**
     * Maps session id to its formatted time range. Entries are never removed, so a session keeps
     * its first formatted text for the life of the adapter.
     */
    HashMap<Integer, String> sessionTimeCache;

    /**
     * Rows start as the given list. Taps and star toggles reach the callbacks as group events,
     * since every row here is a top-level one. The settings and the label are not needed by this
     * flat list.
     */
    public ItineraryAdapter(List<ItineraryItem> items, SessionListAdapter.SessionAdapterCallbacks callbacks,
                            AppSettingsManager settings, String label, String contactId) {
        this.items = items;
        this.listener = SessionCallbacksListener.create(callbacks);
        this.contactId = contactId;
        this.sessionTimeCache = new HashMap<>();
    }

    /**
     * Adds one batch of rows (the presenter sends sessions and appointments apart) and keeps the
     * whole list in start-time order.
     */
    void updateSessions(List<ItineraryItem> newItems) {
        // The constructor keeps the caller's list itself, so this mutates that list, and the list
        // must allow additions.
        items.addAll(newItems);
        Collections.sort(items, new ItineraryItemComparator());
        notifyDataSetChanged();
    }

    /**
     * Puts the reloaded row back at its position; track is unused, as rows have no children here.
     */
    void addItem(int position, ItineraryItem item, int track) {
        setItem(position, item);
    }

    /**
     * Rows are flat, with no expanded groups, so there is no adapter state to save or restore.
     */
    void saveState(Bundle outState) {
    }

    void restoreState(Bundle savedState) {
    }

    void setRestoring(boolean restoring) {
    }

    /**
     * Start of the item's day in millis. The same value is formatted as the header text below.
     */
    @Override
    public long getHeaderId(int position) {
        // Uses the device's default time zone. An item starting mid-afternoon maps to 00:00:00.000
        // of that day, so every row on the same day gets the same header id and shares one header.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getItem(position).getStartMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // header needs no fields of its own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((TextView) viewHolder.itemView.findViewById(R.id.header_text)).setText(
                DateUtils.formatDateTime(viewHolder.itemView.getContext(), getHeaderId(position),
                        DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 2 falls back to the session layout, matching the two values
        // getItemViewType can return.
        switch (viewType) {
            case 1:
                View sessionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_list_item2, parent, false);
                holder = new SessionViewHolder(sessionView);
                break;
            case 2:
                View appointmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_list_item, parent, false);
                holder = new AppointmentViewHolder(appointmentView);
                break;
            default:
                View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_list_item2, parent, false);
                holder = new SessionViewHolder(defaultView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItineraryItem item = items.get(position);
        Context context = holder.itemView.getContext();

        switch (holder.getItemViewType()) {
            case 1:
                SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
                Session session = item.getSession().get();

                String room = String.format("%s %s", LocalizedStrings.getInstance(context).getString(6351), session.getRoom());
                sessionViewHolder.sessionTitle.setText(session.getTitle());
                sessionViewHolder.sessionRoom.setText(room);
                sessionViewHolder.registeredLogo.setVisibility(session.isRegistered() ? View.VISIBLE : View.GONE);

                String timeRange;
                // The first bind for a session parses and formats its times, and later binds reuse
                // the cached text.
                if (sessionTimeCache.containsKey(session.getId())) {
                    timeRange = sessionTimeCache.get(session.getId());
                    sessionViewHolder.sessionTime.setText(timeRange);
                } else {
                    // Date and time are joined with "-", which matches the literal '-' in the
                    // pattern: "<weekday>, <day> <month> <year>" plus "-<h>:<m> <AM/PM>".
                    String iso8601Start = String.format("%s-%s", session.getDate(), session.getStartTime());
                    String iso8601End = String.format("%s-%s", session.getDate(), session.getEndTime());
                    long start = DateUtil.parseToMillis(iso8601Start, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
                    long end = DateUtil.parseToMillis(iso8601End, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
                    // FORMAT_SHOW_TIME limits the range to times, since the header already shows
                    // the day.
                    timeRange = DateUtils.formatDateRange(holder.itemView.getContext(), start, end, DateUtils.FORMAT_SHOW_TIME);
                    sessionTimeCache.put(session.getId(), timeRange);
                    sessionViewHolder.sessionTime.setText(timeRange);
                }

                // setChecked does not fire the star's click listener, so binding a row never
                // reports a toggle.
                sessionViewHolder.sessionStar.setChecked(session.isStarred());
                break;
            case 2:
                AppointmentViewHolder appViewHolder = (AppointmentViewHolder) holder;
                Appointment app = item.getAppointment();

                String myContactId = PreferenceStore.getInstance(context).getString(contactId, "contact_id");
                // Compared as strings, so the stored contact id must equal the booth id's digits
                // exactly, with no padding or spaces; a meeting without a booth gives "null".
                String boothContactId = String.valueOf(item.getAppointment().getBoothId());

                String title;
                // For the two meeting types, the title is the sixth text when the stored contact
                // id matches the booth id, and the seventh text otherwise.
                if (app.getType().equals("Appointment") || app.getType().equals("MobileAppointment")) {
                    title = myContactId.equals(boothContactId) ? app.getSixthText() : app.getSeventhText();
                } else {
                    // Other types use their own title, or a placeholder string when it is null or
                    // empty.
                    title = TextUtils.isEmpty(app.getTitle()) ? context.getString(R.string.personal_appointment_placeholder) : app.getTitle();
                }

                // The message prefers the eleventh text and falls back to the twelfth when the
                // eleventh is null or empty.
                String eleventhText = TextUtils.isEmpty(app.getEleventhText()) ? app.getTwelfthText() : app.getEleventhText();

                appViewHolder.meetingTitle.setText(title);
                appViewHolder.meetingMessage.setText(eleventhText);

                // Appointment times use their own pattern, for example "yyyy/MM/dd h:mm:ss a", and
                // are formatted again on every bind rather than cached.
                long start = DateUtil.parseToMillis(app.getStartTime(), "yyyy/MM/dd h:mm:ss a");
                long end = DateUtil.parseToMillis(app.getEndTime(), "yyyy/MM/dd h:mm:ss a");
                appViewHolder.meetingTime.setText(DateUtils.formatDateRange(holder.itemView.getContext(), start, end, DateUtils.FORMAT_SHOW_TIME));

                // Traced cases: "Appointment" with secondFlag false gets the event-site badge;
                // "Appointment" with secondFlag true and any "MobileAppointment" get the mobile
                // badge; "MyAppointment" without a true flag gets the event-site badge.
                if (!app.getType().equals("Appointment") && !app.getType().equals("MyAppointment") || (app.getSecondFlag() != null && app.getSecondFlag())) {
                    if (app.getType().equals("MobileAppointment") || app.getSecondFlag()) {
                        appViewHolder.meetingBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.mobile_app_badge));
                        appViewHolder.meetingBadge.setText(LocalizedStrings.getInstance(context).getString(6526));
                    }
                } else {
                    appViewHolder.meetingBadge.setBackground(ContextCompat.getDrawable(context, R.drawable.event_site_badge));
                    appViewHolder.meetingBadge.setText(LocalizedStrings.getInstance(context).getString(6525));
                }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row without a session is treated as an appointment, and onBindViewHolder then reads
        // getAppointment() from it.
        return items.get(position).getSession() != null ? 1 : 2;
    }

    /**
     * Session rows use the session id as it is. An appointment with id 5, for example, gets 4765.
     */
    @Override
    public long getItemId(int position) {
        // appointment ids are scaled so they do not collide with session ids
        return getItem(position).getSession() != null ? getItem(position).getSession().get().getId() : (long) (getItem(position).getAppointment().getId() * 953);
    }

    /**
     * An inner class, so its click handlers read the adapter's current items and listener.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.registered_logo)
        TextView registeredLogo;

        @BindView(R.id.session_star)
        AppCompatCheckBox sessionStar;

        @BindView(R.id.session_title)
        TextView sessionTitle;

        @BindView(R.id.session_time)
        TextView sessionTime;

        @BindView(R.id.session_room)
        TextView sessionRoom;

        public SessionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Passes the theme colour as both of tintCheckBox's colour arguments.
            BaseRecyclerAdapter.tintCheckBox(sessionStar, AppSettingsManager.getInstance().getColor("ThemeColor"), AppSettingsManager.getInstance().getColor("ThemeColor"));

            // The NO_POSITION check skips taps on a row that is being removed or has not been laid
            // out yet.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

        /**
         * A CheckBox toggles before its click listeners run, so isChecked is the new state. Rows
         * without a session, or no longer in the list, are ignored.
         */
        @OnClick(R.id.session_star)
        public void onClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Session session = items.get(getAdapterPosition()).getSession() != null ? items.get(getAdapterPosition()).getSession().get() : null;
            if (session != null) {
                listener.onSessionStarChanged(session, sessionStar.isChecked(), getAdapterPosition());
            }
        }
    }

    /**
     * Has no star, so a row tap is the only event it sends.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.meeting_icon)
        ImageView meetingIcon;

        @BindView(R.id.meeting_title)
        TextView meetingTitle;

        @BindView(R.id.meeting_time)
        TextView meetingTime;

        @BindView(R.id.meeting_message)
        TextView meetingMessage;

        @BindView(R.id.meeting_badge)
        TextView meetingBadge;

        public AppointmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // SRC_IN keeps the icon's shape and replaces its colour with the theme colour.
            meetingIcon.setColorFilter(AppSettingsManager.getInstance().getColor("ThemeColor"), PorterDuff.Mode.SRC_IN);

            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback receives the adapter position at the moment of the tap, which can change once
     * the list is re-sorted.
     */
    public interface ItineraryItemListener {
        void onSessionStarChanged(Session session, boolean checked, int position);

        void onItemClick(ItineraryItem item, int position);
    }
}
