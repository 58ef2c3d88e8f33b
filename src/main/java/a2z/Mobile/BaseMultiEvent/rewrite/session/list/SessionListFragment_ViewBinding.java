/*
 * Wires a SessionListFragment to its inflated layout. The constructor looks up the swipe-refresh
 * layout and the list by id, failing if either is missing or of the wrong type, and stores the
 * tile height in pixels as navAdHeight. unbind clears the view fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SessionListFragment_ViewBinding implements Unbinder {
		private SessionListFragment target;

		public SessionListFragment_ViewBinding(SessionListFragment target, View source) {
				this.target = target;

				target.swipeRefreshLayout =
						Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'",
								SwipeRefreshLayout.class);
				target.recyclerView =
						Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'",
								RecyclerView.class);

				Context context = source.getContext();
				Resources resources = context.getResources();
				target.navAdHeight = resources.getDimensionPixelSize(R.dimen.tile_height);
		}

		@Override
		public void unbind() {
				SessionListFragment target = this.target;
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				// Clearing target before the fields makes a second unbind throw instead of running
				// again.
				this.target = null;

				target.swipeRefreshLayout = null;
				target.recyclerView = null;
		}
}
