/*
 * Attaches and detaches the fragment's swipe layout and list: the constructor looks both up by id
 * in the inflated view, and unbind sets them back to null so the fragment holds no views after
 * onDestroyView.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrackListFragment_ViewBinding implements Unbinder {
    private TrackListFragment target;

    public TrackListFragment_ViewBinding(TrackListFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrackListFragment trackListFragment = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (trackListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        trackListFragment.swipeRefreshLayout = null;
        trackListFragment.recyclerView = null;
    }
}
