/*
 * Generated view binding for ItineraryFragment. It looks up the list and swipe-refresh views by
 * id, failing with the field name if either is absent or of the wrong type, and reads the tile
 * height in pixels. unbind clears both view fields and throws if called a second time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItineraryFragment_ViewBinding implements Unbinder {

    private ItineraryFragment target;

    public ItineraryFragment_ViewBinding(ItineraryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The dimension is resolved with getDimensionPixelSize, so it is a whole pixel count.
        // Being a primitive, it is left as is by unbind.
        target.navAdHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.tile_height);
    }

    @Override
    public void unbind() {
        ItineraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
