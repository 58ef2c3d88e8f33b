/*
 * Binds and releases the two TextViews of a product type row holder. The constructor finds
 * item_text and item_count in the row view and assigns them to the holder, failing if either is
 * missing or of another type. unbind nulls both fields and its own holder reference, so a second
 * unbind throws IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductTypeAdapter.ViewHolder holder;

    public ProductTypeAdapter$ViewHolder_ViewBinding(ProductTypeAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.itemText = Utils.findRequiredViewAsType(view, R.id.item_text, "field 'itemText'", TextView.class);
        viewHolder.itemCount = Utils.findRequiredViewAsType(view, R.id.item_count, "field 'itemCount'", TextView.class);
    }

    public void unbind() {
        ProductTypeAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.itemText = null;
        viewHolder.itemCount = null;
    }
}
