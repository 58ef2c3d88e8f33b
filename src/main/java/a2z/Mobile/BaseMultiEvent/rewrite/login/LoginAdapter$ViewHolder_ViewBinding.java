/*
 * Connects LoginAdapter.ViewHolder to its layout with ButterKnife. The constructor looks up the
 * required description TextView in the item view and stores it in the holder, and unbind clears
 * that field again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoginAdapter.ViewHolder target;

  public LoginAdapter$ViewHolder_ViewBinding(LoginAdapter.ViewHolder target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
