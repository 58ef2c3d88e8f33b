/*
 * Fills one child session row of an expandable session list and reports taps on it. The
 * constructor binds the layout views and pixel dimensions through ButterKnife, tints the star with
 * the theme colour and fixes the left indent once. bind() then writes a Session's title, room,
 * registration mark, time range and star state. The two click handlers pass the row's parent and
 * child positions to the adapter callbacks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class ChildSessionViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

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
    @BindView(R.id.session_item)
    RelativeLayout sessionItem;

    /**
     * Receives both child click events; it is set once and not null-checked here, so the adapter
     * must pass a non-null instance.
     */
    private final SessionListAdapter.SessionAdapterCallbacks listener;

    @BindDimen(R.dimen.keyline_1)
    int keyline1;
    @BindDimen(R.dimen.keyline_2)
    int keyline2;
    @BindDimen(R.dimen.session_bottom_padding)
    int bottomPadding;
    /**
     * Left padding is chosen once by computeIndent and reused on every bind, so a changed display
     * setting only affects holders built afterwards.
     */
    private int indentPadding;
    
    public ChildSessionViewHolder(View itemView, SessionListAdapter.SessionAdapterCallbacks listener, AppSettingsManager appSettingsManager) {
        super(itemView);
        // Must run before the tint and computeIndent, since those read sessionStar and the bound
        // keyline values.
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        BaseRecyclerAdapter.tintCheckBox(sessionStar, appSettingsManager.getColor("ThemeColor"), appSettingsManager.getColor("ThemeColor"));

        computeIndent(appSettingsManager);
    }

    private void computeIndent(AppSettingsManager appSettingsManager) {
        // Only the exact value parentChildIndividually gives the keyline1 indent; any other value
        // falls to keyline2, including a null setting, which the literal-first equals handles
        // without throwing.
        if("parentChildIndividually".equals(appSettingsManager.getSetting("SessionListDisplay"))) {
            indentPadding = keyline1;
        } else {
            indentPadding = keyline2;
        }
    }

    public void bind(Session session, Context context, HashMap<Integer, String> dateCache) {
        // Padding is reset on every bind because holders are recycled; the top is zero and the
        // right edge uses keyline1.
        sessionItem.setPadding(indentPadding, 0, keyline1, bottomPadding);

        // The room label is built even when the room is empty; the next visibility line hides the
        // view in that case.
        String roomLabel = String.format("%s %s",LocalizedStrings.from(context).get(6351),session.getRoom());

        sessionTitle.setText(session.getTitle());
        sessionRoom.setVisibility(TextUtils.isEmpty(session.getRoom()) ? View.GONE : View.VISIBLE);
        sessionRoom.setText(roomLabel);
        registeredLogo.setVisibility(session.isRegistered() ? View.VISIBLE : View.GONE);
        // dateCache belongs to the caller and is keyed by session id, so the parsing and
        // formatting below run once per id; this method never refreshes an existing entry.
        if (dateCache.containsKey(session.getId())) {
            sessionTime.setText(dateCache.get(session.getId()));
        } else {
            // Date and time are joined with a hyphen to match the '-' literal in the parse
            // pattern, e.g. a date of the form '<weekday>, <day> <month> <year>' and time '9:30
            // AM' become '<weekday>, <day> <month> <year>-9:30 AM'.
            String startTime = String.format("%s-%s", session.getDate(), session.getStartTime());
            String endTime = String.format("%s-%s", session.getDate(), session.getEndTime());
            long start = DateUtil.parseToMillis(startTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            long end = DateUtil.parseToMillis(endTime, "cccc', 'd' 'MMMM' 'yyyy'-'h':'m' 'a");
            // FORMAT_SHOW_TIME renders only the start and end times, following the context's
            // locale and 12/24-hour preference.
            String time = DateUtils.formatDateRange(itemView.getContext(), start, end, DateUtils.FORMAT_SHOW_TIME);
            dateCache.put(session.getId(), time);
            sessionTime.setText(time);
        }
        sessionStar.setChecked(session.isStarred());
    }

    @OnClick(R.id.session_item)
    void onSessionClick(View view) {
        // Positions are read at click time, not bind time, so they reflect inserts or removals
        // made since the row was bound.
        listener.onChildClick(getParentAdapterPosition(), getChildAdapterPosition());
    }

    @OnClick(R.id.session_star)
    void onSessionStarred() {
        // The checkbox has already toggled itself when this handler runs, so isChecked() is the
        // new starred value.
        listener.onChildSelected(getParentAdapterPosition(), getChildAdapterPosition(), sessionStar.isChecked());
    }
}
