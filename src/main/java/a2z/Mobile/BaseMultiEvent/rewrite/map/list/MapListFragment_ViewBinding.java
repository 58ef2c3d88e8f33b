/*
 * ButterKnife binding for MapListFragment. The constructor fills the swipe layout and list fields
 * from the inflated view and fails if either id is missing or has another type. unbind clears
 * them; the binding can be used only once, so a second unbind throws IllegalStateException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapListFragment_ViewBinding implements Unbinder {
    private MapListFragment target;

    public MapListFragment_ViewBinding(MapListFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MapListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
