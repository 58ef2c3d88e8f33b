/*
 * Connects ChildSessionViewHolder's fields and click handlers to its inflated layout. The
 * constructor looks each view up as required, so a missing or wrongly typed view fails immediately
 * with an exception naming the field. It wires the star and row clicks through debouncing
 * listeners and reads three dimensions as pixel sizes. unbind() clears the fields and listeners
 * and may be called only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChildSessionViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a second unbind() finds null and throws.
   */
  private ChildSessionViewHolder target;

  /**
   * Kept only so unbind() can detach the click listener.
   */
  private View sessionStarView;

  private View sessionItemView;

  public ChildSessionViewHolder_ViewBinding(final ChildSessionViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message when the view is missing or of
    // another type.
    view = Utils.findRequiredView(source, R.id.session_star, "field 'sessionStar' and method 'onSessionStarred'");
    target.sessionStar = Utils.castView(view, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    sessionStarView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionStarred();
      }
    });
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findRequiredViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findRequiredViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.session_item, "field 'sessionItem' and method 'onSessionClick'");
    target.sessionItem = Utils.castView(view, R.id.session_item, "field 'sessionItem'", RelativeLayout.class);
    sessionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved to whole pixels because bind() passes them straight to setPadding.
    target.keyline1 = res.getDimensionPixelSize(R.dimen.keyline_1);
    target.keyline2 = res.getDimensionPixelSize(R.dimen.keyline_2);
    target.bottomPadding = res.getDimensionPixelSize(R.dimen.session_bottom_padding);
  }

  @Override
  public void unbind() {
    ChildSessionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later unbind() call hits the guard above.
    this.target = null;

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;
    target.sessionItem = null;

    // Removing the listeners drops the anonymous classes' references to the holder.
    sessionStarView.setOnClickListener(null);
    sessionStarView = null;
    sessionItemView.setOnClickListener(null);
    sessionItemView = null;
  }
}
