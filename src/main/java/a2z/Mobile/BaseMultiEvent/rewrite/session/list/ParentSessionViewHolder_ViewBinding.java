/*
 * Connects ParentSessionViewHolder's fields and click handlers to whichever layout it was inflated
 * with. Each view is looked up as optional: a missing id leaves the field null, and for the four
 * clickable views it also attaches no listener, so session rows and appointment rows can share the
 * holder. A view that is present with the wrong type still throws. unbind() clears every field and
 * any attached listener, and may be called only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParentSessionViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null means the bindings were already cleared.
   */
  private ParentSessionViewHolder target;

  /**
   * Each of these four stays null when its view was absent, which lets unbind() skip detaching it.
   */
  private View sessionStarView;

  private View sessionItemView;

  private View expanderLayoutView;

  private View appointmentItemView;

  public ParentSessionViewHolder_ViewBinding(final ParentSessionViewHolder target, View source) {
    this.target = target;

    View view;
    // Plain findViewById, unlike the child binding's required lookup, so a layout without a star
    // gives null here.
    view = source.findViewById(R.id.session_star);
    // castView returns null for a null view rather than throwing, so layouts without this id still
    // bind.
    target.sessionStar = Utils.castView(view, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    if (view != null) {
      sessionStarView = view;
      // Debouncing drops a click that arrives while a previous one is still pending.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSessionStarred();
        }
      });
    }
    // Optional lookups return null when the id is absent and throw only when the view exists with
    // another type.
    target.sessionTitle = Utils.findOptionalViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findOptionalViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findOptionalViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findOptionalViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
    target.childSessionCount = Utils.findOptionalViewAsType(source, R.id.child_session_count, "field 'childSessionCount'", TextView.class);
    view = source.findViewById(R.id.session_item);
    target.sessionItem = Utils.castView(view, R.id.session_item, "field 'sessionItem'", RelativeLayout.class);
    if (view != null) {
      sessionItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSessionClick(p0);
        }
      });
    }
    target.sessionExpand = Utils.findOptionalViewAsType(source, R.id.session_expand, "field 'sessionExpand'", ImageView.class);
    // expander_layout is the only view wired to expandCollapseChildren, so it is the one tap that
    // toggles children.
    view = source.findViewById(R.id.expander_layout);
    target.expanderLayout = Utils.castView(view, R.id.expander_layout, "field 'expanderLayout'", LinearLayout.class);
    if (view != null) {
      expanderLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.expandCollapseChildren();
        }
      });
    }
    target.meetingTitle = Utils.findOptionalViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", TextView.class);
    target.meetingTime = Utils.findOptionalViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingBadge = Utils.findOptionalViewAsType(source, R.id.meeting_badge, "field 'meetingBadge'", TextView.class);
    target.meetingMessage = Utils.findOptionalViewAsType(source, R.id.meeting_message, "field 'meetingMessage'", TextView.class);
    target.meetingIcon = Utils.findOptionalViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    // appointment_item routes to onAppointmentClick, which reports the same onGroupClick as a
    // session row.
    view = source.findViewById(R.id.appointment_item);
    target.appointmentItem = Utils.castView(view, R.id.appointment_item, "field 'appointmentItem'", RelativeLayout.class);
    if (view != null) {
      appointmentItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAppointmentClick(p0);
        }
      });
    }

    Context context = source.getContext();
    Resources res = context.getResources();
    // Only two dimensions are read, because the parent holder declares no keyline2 field.
    target.keyline1 = res.getDimensionPixelSize(R.dimen.keyline_1);
    target.bottomPadding = res.getDimensionPixelSize(R.dimen.session_bottom_padding);
  }

  @Override
  public void unbind() {
    ParentSessionViewHolder target = this.target;
    // Guards against a second unbind(); this.target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;
    target.childSessionCount = null;
    target.sessionItem = null;
    target.sessionExpand = null;
    target.expanderLayout = null;
    target.meetingTitle = null;
    target.meetingTime = null;
    target.meetingBadge = null;
    target.meetingMessage = null;
    target.meetingIcon = null;
    target.appointmentItem = null;

    // These null checks mirror the constructor, which stored a view only when the layout contained
    // it.
    if (sessionStarView != null) {
      sessionStarView.setOnClickListener(null);
      sessionStarView = null;
    }
    if (sessionItemView != null) {
      sessionItemView.setOnClickListener(null);
      sessionItemView = null;
    }
    if (expanderLayoutView != null) {
      expanderLayoutView.setOnClickListener(null);
      expanderLayoutView = null;
    }
    if (appointmentItemView != null) {
      appointmentItemView.setOnClickListener(null);
      appointmentItemView = null;
    }
  }
}
