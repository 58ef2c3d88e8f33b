/*
 * Connects RegisterFragment to its views: the constructor finds fourteen views by id and assigns
 * them to the fragment's fields. It also attaches a click listener to the create-new-profile
 * button that calls the fragment's no-argument onClick. unbind undoes this in one pass, nulling
 * every field and detaching the listener, and it may be called only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.widget.TextInputEditTextFix;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept so unbind can still reach the button after target.createNewProfile is nulled.
   */
  private View createNewProfileView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the id is
    // missing from source or the view is of another type.
    target.createNewProfileLabel = Utils.findRequiredViewAsType(source, R.id.create_new_profile_label, "field 'createNewProfileLabel'", TextView.class);
    target.fnameInput = Utils.findRequiredViewAsType(source, R.id.fname_input, "field 'fnameInput'", TextInputEditTextFix.class);
    target.fnameInputLayout = Utils.findRequiredViewAsType(source, R.id.fname_input_layout, "field 'fnameInputLayout'", TextInputLayout.class);
    target.lnameInput = Utils.findRequiredViewAsType(source, R.id.lname_input, "field 'lnameInput'", TextInputEditTextFix.class);
    target.lnameInputLayout = Utils.findRequiredViewAsType(source, R.id.lname_input_layout, "field 'lnameInputLayout'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditTextFix.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", TextInputEditTextFix.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.confirmInput = Utils.findRequiredViewAsType(source, R.id.confirm_input, "field 'confirmInput'", TextInputEditTextFix.class);
    target.confirmInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_input_layout, "field 'confirmInputLayout'", TextInputLayout.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.create_new_profile, "field 'createNewProfile' and method 'onClick'");
    target.createNewProfile = Utils.castView(view, R.id.create_new_profile, "field 'createNewProfile'", Button.class);
    createNewProfileView = view;
    // The debouncing listener ignores a click that follows another too closely; the fragment's
    // onClick takes no view, since only this button is routed to it here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);
    target.loginPanel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'loginPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createNewProfileLabel = null;
    target.fnameInput = null;
    target.fnameInputLayout = null;
    target.lnameInput = null;
    target.lnameInputLayout = null;
    target.emailInput = null;
    target.emailInputLayout = null;
    target.passwordInput = null;
    target.passwordInputLayout = null;
    target.confirmInput = null;
    target.confirmInputLayout = null;
    target.createNewProfile = null;
    target.loggingInLayout = null;
    target.loginPanel = null;

    // Removing the listener drops the anonymous class's reference to the fragment, captured from
    // the constructor's final parameter.
    createNewProfileView.setOnClickListener(null);
    createNewProfileView = null;
  }
}
