/*
 * Connects ProductTypeListFragment's swipe refresh layout and RecyclerView fields to views in its
 * inflated layout and clears them again. The constructor finds generic_swipe_refresh and
 * generic_list in the given view, failing if either is missing or of the wrong type. unbind sets
 * both fields and its own fragment reference to null, so a second call throws
 * IllegalStateException; the fragment calls it from onDestroyView through the Unbinder that
 * ButterKnife.bind returned.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductTypeListFragment_ViewBinding implements Unbinder {
    private ProductTypeListFragment fragment;

    public ProductTypeListFragment_ViewBinding(ProductTypeListFragment productTypeListFragment, View view) {
        this.fragment = productTypeListFragment;
        productTypeListFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        productTypeListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
        ProductTypeListFragment productTypeListFragment = this.fragment;
        if (productTypeListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        productTypeListFragment.swipeRefreshLayout = null;
        productTypeListFragment.recyclerView = null;
    }
}
