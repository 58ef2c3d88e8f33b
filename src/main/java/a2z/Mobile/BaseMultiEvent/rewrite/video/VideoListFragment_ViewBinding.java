/*
 * Binds VideoListFragment's swipe layout and list by id under the root view and reads the
 * tile_height dimension, converted to whole pixels, into navAdHeight. unbind nulls the two view
 * fields but leaves navAdHeight as it is, and it throws if called again because the first call
 * clears the target.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    target.navAdHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
