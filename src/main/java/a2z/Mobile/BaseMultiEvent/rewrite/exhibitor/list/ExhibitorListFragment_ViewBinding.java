/*
 * Binds the fragment's swipe-refresh layout and recycler view from the inflated view, and reads
 * tile_height as a pixel size into navAdHeight, failing if a required view is missing. unbind
 * nulls the two view fields but leaves navAdHeight, and it works once per binding: a second call
 * throws because the target has already been cleared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExhibitorListFragment_ViewBinding implements Unbinder {
    private ExhibitorListFragment target;

    public ExhibitorListFragment_ViewBinding(ExhibitorListFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
        target.navAdHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.tile_height);
    }

    @Override
    public void unbind() {
        ExhibitorListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
