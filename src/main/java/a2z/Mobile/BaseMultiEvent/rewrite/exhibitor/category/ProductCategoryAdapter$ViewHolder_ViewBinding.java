/*
 * Connects a category row's holder to its layout. The constructor looks up both text views by id
 * and throws when a required view is missing. It also reads avatar_size as whole pixels for the
 * sub-category indent. unbind may run only once, because a second call throws. It drops the two
 * view references and leaves the dimension in place.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryAdapter.ViewHolder target;

  public ProductCategoryAdapter$ViewHolder_ViewBinding(ProductCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.keyline2 = res.getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    ProductCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
    target.itemCount = null;
  }
}
