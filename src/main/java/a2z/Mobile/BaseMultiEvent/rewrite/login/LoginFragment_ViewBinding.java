/*
 * Wires LoginFragment to its views: the constructor looks up seven views by id into the fragment's
 * fields and routes clicks on the forgot-password and log-in buttons to the fragment's
 * onClick(View). unbind reverses all of it, using the two button views kept here to detach the
 * listeners after the fragment's fields are nulled.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept apart from target.forgotPassword so unbind can still reach the view after clearing the
   * fragment's field.
   */
  private View forgotPasswordView;

  private View logInView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // another type, naming the field from the description string.
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onClick'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", Button.class);
    forgotPasswordView = view;
    // Both buttons share target.onClick, which receives the clicked view to tell them apart; the
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in, "field 'logIn' and method 'onClick'");
    target.logIn = Utils.castView(view, R.id.log_in, "field 'logIn'", Button.class);
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginActions = Utils.findRequiredViewAsType(source, R.id.login_actions, "field 'loginActions'", RelativeLayout.class);
    target.loggingInLayout = Utils.findRequiredViewAsType(source, R.id.logging_in_layout, "field 'loggingInLayout'", RelativeLayout.class);
    target.loggingInFrame = Utils.findRequiredViewAsType(source, R.id.logging_in_frame, "field 'loggingInFrame'", FrameLayout.class);
    target.loginOptionsView = Utils.findRequiredViewAsType(source, R.id.login_options_view, "field 'loginOptionsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginProgress = null;
    target.forgotPassword = null;
    target.logIn = null;
    target.loginActions = null;
    target.loggingInLayout = null;
    target.loggingInFrame = null;
    target.loginOptionsView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    logInView.setOnClickListener(null);
    logInView = null;
  }
}
