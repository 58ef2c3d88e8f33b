/*
 * Binds one top-level row of an expandable list that holds either a session, with an optional
 * expander showing its child count, or an appointment, and reports taps to the adapter callbacks.
 * Every view field is optional, so one holder serves layouts containing only some of the views;
 * the constructor null-checks before tinting, while each bind path assumes the views of its own
 * row kind exist. The expandable flag, fixed from the SessionListDisplay setting, together with
 * the row's current expansion state, decides whether the expander shows and which checked state
 * its icon takes. Children are toggled through the expander, not by tapping the row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.HashMap;
import java.util.Locale;

public class ParentSessionViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

    @BindView(R.id.session_star)
    AppCompatCheckBox sessionStar;
    @BindView(R.id.session_title)
    TextView sessionTitle;
    @BindView(R.id.session_time)
    TextView sessionTime;
    @BindView(R.id.session_room)
    TextView sessionRoom;
    @BindView(R.id.registered_logo)
    TextView registeredLogo;
    @BindView(R.id.child_session_count)
    TextView childSessionCount;
    @BindView(R.id.session_expand)
    ImageView sessionExpand;
    @BindView(R.id.expander_layout)
    LinearLayout expanderLayout;
    @BindView(R.id.session_item)
    RelativeLayout sessionItem;
    @BindView(R.id.meeting_title)
    TextView meetingTitle;
    @BindView(R.id.meeting_time)
    TextView meetingTime;
    @BindView(R.id.meeting_badge)
    TextView meetingBadge;
    @BindView(R.id.meeting_message)
    TextView meetingMessage;
    @BindView(R.id.meeting_icon)
    ImageView meetingIcon;
    @BindView(R.id.appointment_item)
    RelativeLayout appointmentItem;

    /**
     * True only for parentChildCollapsed or parentChildExpanded; under any other value the
     * expander stays hidden even for sessions that have children.
     */
    private final boolean expandable;

    @BindDimen(R.dimen.keyline_1)
    int keyline1;
    @BindDimen(R.dimen.session_bottom_padding)
    int bottomPadding;

    /**
     * Format string that receives a single int, the child session count, in bindParentSession.
     */
    private final String childCountFormat;
    private final SessionListAdapter.SessionAdapterCallbacks listener;

    public ParentSessionViewHolder(View itemView, SessionListAdapter.SessionAdapterCallbacks listener, AppSettingsManager appSettingsManager,String childCountFormat) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        // These null checks let the holder bind layouts that lack some views, since every binding
        // in this class is optional.
        if (childSessionCount != null) {
            childSessionCount.setTextColor(appSettingsManager.getColor("ThemeColor"));
        }

        if (sessionStar != null) {
            BaseRecyclerAdapter.tintCheckBox(sessionStar, appSettingsManager.getColor("ThemeColor"), appSettingsManager.getColor("ThemeColor"));
        }
        if (meetingIcon != null) {
            meetingIcon.setColorFilter(appSettingsManager.getColor("ThemeColor"), PorterDuff.Mode.SRC_IN);
        }
        // Literal-first equals makes a null setting yield false instead of throwing.
        expandable = ("parentChildCollapsed".equals(appSettingsManager.getSetting("SessionListDisplay"))
                        || "parentChildExpanded".equals(appSettingsManager.getSetting("SessionListDisplay")));
        this.childCountFormat = childCountFormat;
    }

    /**
     * Returning false keeps a tap on the whole item view from toggling expansion, so the row tap
     * can go to onGroupClick while only expander_layout toggles children.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

    @Optional
    @OnClick(R.id.expander_layout)
    void expandCollapseChildren() {
        // The expand indicator drawable uses the checked state for "expanded"
        final int STATE_EXPANDED = android.R.attr.state_checked;

        // A negated attribute leaves state_checked unset. The icon therefore shows unchecked when
        // isExpanded() is true and checked otherwise, and it is updated before collapseView() or
        // expandView() runs.
        int[] newState = new int[]{(isExpanded() ? -1 : 1) * STATE_EXPANDED};
        // Null when the layout has no expand icon; the toggle below still runs.
        if (sessionExpand != null) {
            sessionExpand.setImageState(newState, true);
        }

        // isExpanded() still returns the pre-toggle state here, because nothing between the two
        // reads changes it.
        if (isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }

    /**
     * The icon follows the toOpen flag alone: true sets a negated state_checked, shown unchecked,
     * and false sets checked.
     */
    @Override
    public void onExpansionToggled(boolean toOpen) {
        final int STATE_EXPANDED = android.R.attr.state_checked;
        int[] newState = new int[]{(toOpen ? -1 : 1) * STATE_EXPANDED};
        if (sessionExpand != null) {
            sessionExpand.setImageState(newState, true);
        }
    }

    /**
     * A non-null session takes priority; otherwise the item is bound as an appointment, so
     * getAppointment() must then be non-null.
     */
    public void bindItineraryItem(ItineraryItem item, Context context, HashMap<Integer, String> dateCache, String currentUserID) {
        if (item.getSession() != null) {
            bindParentSession(item.getSession(), context, dateCache);
        } else {
            bindAppointment(item.getAppointment(), context, currentUserID);
        }
    }

    private void bindAppointment(Appointment appointment, Context context, String currentUserId) {
        // The id is turned into a decimal string, e.g. 42 becomes "42", so it can be compared with
        // currentUserId as text.
        String providerId = Long.toString(appointment.getId().intValue());
        // For Appointment and MobileAppointment the title depends on whether currentUserId matches
        // that id string; any other type shows its name, or the placeholder resource when the name
        // is null or empty. currentUserId must be non-null because equals is called on it.
        String title = appointment.getType().equals("Appointment") || appointment.getType().equals("MobileAppointment") ?
                (currentUserId.equals(providerId)? appointment.getDisplayTitle() : appointment.getFallbackTitle()) :
                (TextUtils.isEmpty(appointment.getName()) ? context.getString(R.string.personal_appointment_placeholder) : appointment.getName());
        meetingTitle.setText(title);
        // A null or empty message falls back to getDefaultMessage().
        meetingMessage.setText(TextUtils.isEmpty(appointment.getMessage()) ? appointment.getDefaultMessage() : appointment.getMessage());
        // Appointments use their own pattern, year/month/day followed by a 12-hour time with
        // seconds and an AM/PM marker, unlike the session pattern below.
        long start = DateUtil.parseToMillis(appointment.getStartTime(), "yyyy/MM/dd h:mm:ss a");
        long end = DateUtil.parseToMillis(appointment.getEndTime(), "yyyy/MM/dd h:mm:ss a");
        String time = DateUtils.formatDateRange(itemView.getContext(), start, end, DateUtils.FORMAT_SHOW_TIME);
        meetingTime.setText(time);


        // Unfeatured Appointment and MyAppointment rows, with the flag null or false, get the
        // event-site badge; a MobileAppointment or any featured appointment gets the mobile-app
        // badge. The order matters: a featured Appointment fails this test and reaches the second.
        // An unfeatured row of any other type leaves the badge unchanged.
        if ((appointment.getType().equals("Appointment") || appointment.getType().equals("MyAppointment"))
                && (appointment.isFeatured() == null || !appointment.isFeatured())) {
            meetingBadge.setBackground(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.event_site_badge));
            meetingBadge.setText(LocalizedStrings.from(context).get(6525));
        } else if (appointment.getType().equals("MobileAppointment") || appointment.isFeatured()) {
            meetingBadge.setBackground(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.mobile_app_badge));
            meetingBadge.setText(LocalizedStrings.from(context).get(6526));
        }
    }

    /**
     * Binds a session row of the schedule or search list.
     */
    public void bind(ParentSession parentSession, Context context, HashMap<Integer, String> dateCache) {
        // Delegates unchanged to bindParentSession, the same path bindItineraryItem takes for
        // session items.
        bindParentSession(parentSession, context, dateCache);
    }

    /**
     * Package-private entry point shared by bind and bindItineraryItem; it relies on the session
     * views being present in the layout.
     */
    void bindParentSession(ParentSession parentSession, Context context, HashMap<Integer, String> dateCache) {
        Session session = parentSession.getSession();

        // The label is built even for an empty room; the visibility line below hides the view in
        // that case.
        String roomLabel = String.format("%s %s",LocalizedStrings.from(context).get(6351),session.getRoom());

        sessionTitle.setText(session.getTitle());
        sessionRoom.setVisibility(TextUtils.isEmpty(session.getRoom()) ? View.GONE : View.VISIBLE);
        sessionRoom.setText(roomLabel);
        registeredLogo.setVisibility(session.isRegistered() ? View.VISIBLE : View.GONE);
        // Formatted time text is cached per session id in the caller's map; it is computed on the
        // first bind of an id and reused afterwards.
        if (dateCache.containsKey(session.getId())) {
            sessionTime.setText(dateCache.get(session.getId()));
        } else {
            // The hyphen joins date and time to match the '-' literal in the parse pattern.
            String startTime = String.format("%s-%s", session.getDate(), session.getStartTime());
            String endTime = String.format("%s-%s", session.getDate(), session.getEndTime());
            long start = DateUtil.parseToMillis(startTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            long end = DateUtil.parseToMillis(endTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            String time = DateUtils.formatDateRange(itemView.getContext(), start, end, DateUtils.FORMAT_SHOW_TIME);
            dateCache.put(session.getId(), time);
            sessionTime.setText(time);
        }
        sessionStar.setChecked(session.isStarred());

        // The expander appears only with at least one child and an expandable display setting;
        // e.g. three children under parentChildExpanded show it with the count 3, while children
        // under parentChildIndividually show nothing.
        if (!parentSession.getChildren().isEmpty() && expandable) {
            // Bottom padding is zero when the expander shows and bottomPadding otherwise; both
            // branches set padding because holders are recycled.
            sessionItem.setPadding(keyline1, 0, keyline1, 0);
            final int STATE_EXPANDED = android.R.attr.state_checked;

            // The sign here is the reverse of expandCollapseChildren: checked when isExpanded() is
            // true.
            int[] newState = new int[]{(isExpanded() ? 1 : -1) * STATE_EXPANDED};
            sessionExpand.setImageState(newState, true);
            expanderLayout.setVisibility(View.VISIBLE);
            // Locale.getDefault() formats the count's digits for the device locale.
            childSessionCount.setText(String.format(Locale.getDefault(), childCountFormat, parentSession.getChildren().size()));
        } else {
            sessionItem.setPadding(keyline1, 0, keyline1, bottomPadding);
            expanderLayout.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick(R.id.session_item)
    void onSessionClick(View view) {
        // The position is read at click time; appointment rows report through the same
        // onGroupClick callback.
        listener.onGroupClick(getParentAdapterPosition());
    }


    @Optional
    @OnClick(R.id.session_star)
    void onSessionStarred() {
        // The checkbox has already toggled when this runs, so isChecked() is the new star state.
        listener.onGroupToggle(getParentAdapterPosition(), sessionStar.isChecked());
    }

    @Optional
    @OnClick(R.id.appointment_item)
    void onAppointmentClick(View view) {
        listener.onGroupClick(getParentAdapterPosition());
    }
}
