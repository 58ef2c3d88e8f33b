/*
 * Binds the splash image and background views into the activity's fields and routes background
 * clicks to click; unbind clears both fields and the click listener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity2_ViewBinding implements Unbinder {
  private SplashActivity2 target;

  private View backgroundView;

  public SplashActivity2_ViewBinding(final SplashActivity2 target, View source) {
    this.target = target;

    View view;
    target.eventSplashImageView = Utils.findRequiredViewAsType(source, R.id.event_splash_image, "field 'eventSplashImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.event_splash_background, "field 'background' and method 'click'");
    target.background = view;
    backgroundView = view;
    // The debouncing listener ignores clicks that arrive right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventSplashImageView = null;
    target.background = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
