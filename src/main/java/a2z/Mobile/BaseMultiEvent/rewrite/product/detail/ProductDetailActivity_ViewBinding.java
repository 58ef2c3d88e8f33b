/*
 * Connects a ProductDetailActivity to its layout. The constructor finds each required view in the
 * source view by id and stores it in the activity's fields, and unbind clears those fields again.
 * Three views (the exhibitor star, the booth card and the short description card) also forward
 * clicks to the activity's onClick. The binding keeps the target and those three views so that
 * unbind can detach their listeners, and unbind can succeed only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View exhibitorStarView;

  private View itemBoothView;

  private View productShortDescCardView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a missing id or a view
   * of the wrong type makes Utils throw, using the quoted field description in the message.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubtitle'", TextView.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The star needs both a field and a listener, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.exhibitor_star, "field 'exhibitorStar' and method 'onClick'");
    target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    exhibitorStarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread. All three clickable views call the same onClick and pass it the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_booth, "field 'itemBooth' and method 'onClick'");
    target.itemBooth = Utils.castView(view, R.id.item_booth, "field 'itemBooth'", CardView.class);
    itemBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productShortDesc = Utils.findRequiredViewAsType(source, R.id.product_short_desc, "field 'productShortDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_short_desc_card, "field 'productShortDescCard' and method 'onClick'");
    target.productShortDescCard = Utils.castView(view, R.id.product_short_desc_card, "field 'productShortDescCard'", CardView.class);
    productShortDescCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productWebview = Utils.findRequiredViewAsType(source, R.id.product_webview, "field 'productWebview'", DetailWebView2.class);
    target.productDetailCard = Utils.findRequiredViewAsType(source, R.id.product_detail_card, "field 'productDetailCard'", CardView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.productTypeCard = Utils.findRequiredViewAsType(source, R.id.product_type_card, "field 'productTypeCard'", CardView.class);
    target.productTypeLabel = Utils.findRequiredViewAsType(source, R.id.product_type_label, "field 'productTypeLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so the activity cannot
    // reach them after unbind.
    target.itemTitle = null;
    target.itemSubtitle = null;
    target.expandedTitlebar = null;
    target.appbar = null;
    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;
    target.itemBooth = null;
    target.productImage = null;
    target.productShortDesc = null;
    target.productShortDescCard = null;
    target.productWebview = null;
    target.productDetailCard = null;
    target.nestedScroll = null;
    target.toolbar = null;
    target.mainContent = null;
    target.productType = null;
    target.productTypeCard = null;
    target.productTypeLabel = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    exhibitorStarView.setOnClickListener(null);
    exhibitorStarView = null;
    itemBoothView.setOnClickListener(null);
    itemBoothView = null;
    productShortDescCardView.setOnClickListener(null);
    productShortDescCardView = null;
  }
}
