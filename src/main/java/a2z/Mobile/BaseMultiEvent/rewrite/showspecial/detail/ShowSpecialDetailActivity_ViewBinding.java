/*
 * Connects ShowSpecialDetailActivity's annotated fields to views found under the given root, and
 * routes clicks on the star checkbox and the booth card to the activity's onClick. unbind reverses
 * all of this, once. Every lookup is required, so a layout that lacks any listed id fails when the
 * bindings are made rather than later. The two clickable views are also kept here, because unbind
 * has to detach their listeners after the activity's own references are cleared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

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

import com.mikepenz.iconics.view.IconicsTextView;

public class ShowSpecialDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private ShowSpecialDetailActivity target;

  /**
   * Kept apart from target.exhibitorStar so the listener can still be removed after that field is
   * nulled.
   */
  private View exhibitorStarView;

  private View itemBoothView;

  public ShowSpecialDetailActivity_ViewBinding(final ShowSpecialDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that are both bound to a field and given a click listener.
    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
    // The description names both the field and the click method, so a missing-view error points to
    // both.
    view = Utils.findRequiredView(source, R.id.exhibitor_star, "field 'exhibitorStar' and method 'onClick'");
    // castView fails when the view with this id is not an AppCompatCheckBox.
    target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    exhibitorStarView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable post runs
    // on the main thread, so a fast double tap runs the favorite path once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which picks its action by the view id.
        target.onClick(v);
      }
    });
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
    target.itemWebview = Utils.findRequiredViewAsType(source, R.id.item_webview, "field 'itemWebview'", DetailWebView2.class);
    target.itemDetailCard = Utils.findRequiredViewAsType(source, R.id.item_detail_card, "field 'itemDetailCard'", CardView.class);
    target.exhibitorListEnhancedBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_enhancedBadge, "field 'exhibitorListEnhancedBadge'", IconicsTextView.class);
    target.exhibitorListVideoBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_videoBadge, "field 'exhibitorListVideoBadge'", IconicsTextView.class);
    view = Utils.findRequiredView(source, R.id.item_booth, "field 'itemBooth' and method 'onClick'");
    target.itemBooth = Utils.castView(view, R.id.item_booth, "field 'itemBooth'", CardView.class);
    itemBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowSpecialDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are gone.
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
    target.exhibitorListEnhancedBadge = null;
    target.exhibitorListVideoBadge = null;
    target.itemBooth = null;

    // Listeners are detached through the saved views, since target.exhibitorStar and
    // target.itemBooth are already null here.
    exhibitorStarView.setOnClickListener(null);
    exhibitorStarView = null;
    itemBoothView.setOnClickListener(null);
    itemBoothView = null;
  }
}
