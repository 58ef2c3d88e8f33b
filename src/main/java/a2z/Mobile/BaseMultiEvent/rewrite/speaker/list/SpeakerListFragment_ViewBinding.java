/*
 * Binds the speaker list fragment's swipe refresh layout and recycler view from the inflated
 * layout, and clears both fields again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakerListFragment_ViewBinding implements Unbinder {
  private SpeakerListFragment target;

  public SpeakerListFragment_ViewBinding(SpeakerListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpeakerListFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call; the fragment must unbind
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
