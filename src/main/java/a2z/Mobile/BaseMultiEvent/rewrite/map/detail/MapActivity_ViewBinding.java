/*
 * Looks up five views of a MapActivity layout by id and stores them in the activity's fields, then
 * nulls those fields on unbind so the activity stops holding them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when no view has that id or the view is of
    // another type, so a layout missing any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mapWebview = Utils.findRequiredViewAsType(source, R.id.map_webview, "field 'mapWebview'", WebView.class);
    target.mapSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.map_swipe_refresh, "field 'mapSwipeRefresh'", SwipeRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference as well.
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.mapWebview = null;
    target.mapSwipeRefresh = null;
    target.mainContent = null;
  }
}
