/*
 * Binds LoginCardViewHolder's seven view fields to their ids in the card layout with ButterKnife
 * and clears them again on unbind. The constructor requires each view to be present with the given
 * type, so a layout missing one of these ids fails when the holder is created. unbind works only
 * once: it nulls the stored target first, so a second call throws IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.Event4261.R;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginCardViewHolder_ViewBinding implements Unbinder {
  private LoginCardViewHolder target;

  public LoginCardViewHolder_ViewBinding(LoginCardViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the error when the view is absent
    // or has another type.
    target.itemExpanded = Utils.findRequiredViewAsType(source, R.id.item_expanded, "field 'itemExpanded'", CheckBox.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.inputOne = Utils.findRequiredViewAsType(source, R.id.input_one, "field 'inputOne'", TextInputEditText.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", TextInputLayout.class);
    target.inputTwo = Utils.findRequiredViewAsType(source, R.id.input_two, "field 'inputTwo'", TextInputEditText.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", TextInputLayout.class);
    target.loginForm = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'loginForm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExpanded = null;
    target.itemTitle = null;
    target.inputOne = null;
    target.layoutOne = null;
    target.inputTwo = null;
    target.layoutTwo = null;
    target.loginForm = null;
  }
}
