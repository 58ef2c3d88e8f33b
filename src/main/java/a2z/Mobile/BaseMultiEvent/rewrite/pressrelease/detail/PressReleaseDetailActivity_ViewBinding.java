/*
 * Connects PressReleaseDetailActivity's annotated fields to views in a layout and sends clicks on
 * the star and the booth row to the activity's onClick. The constructor looks up every view up
 * front, and unbind undoes the work: it clears the fields, removes both click listeners and drops
 * the target, so a second unbind fails.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PressReleaseDetailActivity_ViewBinding implements Unbinder {
  private PressReleaseDetailActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View exhibitorStarView;
  private View itemBoothView;

  public PressReleaseDetailActivity_ViewBinding(final PressReleaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
    // A single lookup serves both the exhibitorStar field and the click binding.
    view = Utils.findRequiredView(source, R.id.exhibitor_star, "field 'exhibitorStar' and method 'onClick'");
    target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    exhibitorStarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
    target.itemWebview = Utils.findRequiredViewAsType(source, R.id.item_webview, "field 'itemWebview'", DetailWebView2.class);
    target.itemDetailCard = Utils.findRequiredViewAsType(source, R.id.item_detail_card, "field 'itemDetailCard'", CardView.class);
    // item_booth has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.item_booth, "method 'onClick'");
    itemBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PressReleaseDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.itemTitle = null;
    target.expandedTitlebar = null;
    target.appbar = null;
    target.nestedScroll = null;
    target.toolbar = null;
    target.mainContent = null;
    target.itemSubtitle = null;
    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;
    target.itemWebview = null;
    target.itemDetailCard = null;

    // Removing the listeners stops the retained views from calling into the activity after unbind.
    exhibitorStarView.setOnClickListener(null);
    exhibitorStarView = null;
    itemBoothView.setOnClickListener(null);
    itemBoothView = null;
  }
}
