/*
 * Wires a SessionAdapter.ViewHolder to its row layout. The constructor looks up five required
 * child views of the given row and stores each one, cast to its widget type, in the matching
 * holder field. Unbind later sets those fields back to null. The binding keeps its target only
 * until unbind, so it can be cleared just once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SessionAdapter.ViewHolder target;

  public SessionAdapter$ViewHolder_ViewBinding(SessionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sessionStar = Utils.findRequiredViewAsType(source, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findRequiredViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findRequiredViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;
  }
}
