/*
 * Connects an AbsDrawerActivity to its inflated layout. The constructor looks up each required
 * view in source by id, stores it in the activity's matching field, wires three click handlers and
 * reads three dimension resources. unbind undoes the view part. The constructor needs the layout
 * to be inflated already, and unbind may run once per binding; after it, the activity's view
 * fields are null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AbsDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, which is how unbind detects a second call.
   */
  private AbsDrawerActivity target;

  /**
   * The views carrying click listeners are kept here so unbind can still detach each listener
   * after the activity's own fields have been nulled.
   */
  private View fabView;
  private View settingsButtonView;
  private View adCloseView;

  public AbsDrawerActivity_ViewBinding(AbsDrawerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text only names the field in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navHeaderMasthead = Utils.findRequiredViewAsType(source, R.id.nav_header_masthead, "field 'navHeaderMasthead'", ImageView.class);
    target.navHeaderLayout = Utils.findRequiredViewAsType(source, R.id.nav_header_layout, "field 'navHeaderLayout'", LinearLayout.class);
    target.parentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_coordinator, "field 'parentCoordinatorLayout'", CoordinatorLayout.class);
    target.parentAppBarLayout = Utils.findRequiredViewAsType(source, R.id.parent_appbar, "field 'parentAppBarLayout'", AppBarLayout.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'parentToolbar'", Toolbar.class);
    target.parentDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'parentDrawerLayout'", DrawerLayout.class);
    target.parentNavigation = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'parentNavigation'", NavigationView.class);
    View view;
    // Found as a plain View first, so the same reference serves both the typed field and the click
    // wiring below.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops quick repeat taps, so a burst of taps reaches the activity's
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_button, "field 'settingsButton' and method 'onSettingsClick'");
    target.settingsButton = Utils.castView(view, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    target.navHeaderGradient = Utils.findRequiredViewAsType(source, R.id.nav_header_gradient, "field 'navHeaderGradient'", RelativeLayout.class);
    target.navHeaderFramer = Utils.findRequiredViewAsType(source, R.id.nav_header_framer, "field 'navHeaderFramer'", FrameLayout.class);
    target.navAd = Utils.findRequiredViewAsType(source, R.id.nav_ad, "field 'navAd'", AdView.class);
    target.parentAd = Utils.findRequiredViewAsType(source, R.id.parent_ad, "field 'parentAd'", AdView.class);
    view = Utils.findRequiredView(source, R.id.parent_ad_close, "field 'parentAdClose' and method 'onAdCloseClick'");
    target.parentAdClose = Utils.castView(view, R.id.parent_ad_close, "field 'parentAdClose'", ImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdCloseClick();
      }
    });
    target.parentAdFrame = Utils.findRequiredViewAsType(source, R.id.parent_ad_frame, "field 'parentAdFrame'", FrameLayout.class);

    // Resources come from the source view's context, so the values follow that context's
    // configuration, such as screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels, e.g. 56.4px becomes 56, while fabElevation
    // below keeps the fractional float value.
    target.navigationMenuViewMargin = res.getDimensionPixelSize(R.dimen.nav_header_height_minus_status_bar);
    target.navAdHeight = res.getDimensionPixelSize(R.dimen.tile_height);
    target.fabElevation = res.getDimension(R.dimen.toolbar_elevation);
  }

  @Override
  public void unbind() {
    AbsDrawerActivity target = this.target;
    // A second call fails fast, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.navHeaderMasthead = null;
    target.navHeaderLayout = null;
    target.parentCoordinatorLayout = null;
    target.parentAppBarLayout = null;
    target.parentToolbar = null;
    target.parentDrawerLayout = null;
    target.parentNavigation = null;
    target.fab = null;
    target.settingsButton = null;
    target.navHeaderGradient = null;
    target.navHeaderFramer = null;
    target.navAd = null;
    target.parentAd = null;
    target.parentAdClose = null;
    target.parentAdFrame = null;

    // Listeners are removed because the anonymous ones hold target; left in place, they would keep
    // the activity reachable from its views.
    fabView.setOnClickListener(null);
    fabView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
