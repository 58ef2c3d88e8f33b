/*
 * Fills MyExhibitorsFragment's list and swipe-refresh fields by id and stores tile_height in
 * pixels in navAdHeight. unbind nulls only the two view fields, leaving navAdHeight set.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyExhibitorsFragment_ViewBinding implements Unbinder {
  private MyExhibitorsFragment target;

  public MyExhibitorsFragment_ViewBinding(MyExhibitorsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension for this display and rounds it to whole pixels.
    target.navAdHeight = context.getResources().getDimensionPixelSize(R.dimen.tile_height);
  }

  @Override
  public void unbind() {
    MyExhibitorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

  }
}
