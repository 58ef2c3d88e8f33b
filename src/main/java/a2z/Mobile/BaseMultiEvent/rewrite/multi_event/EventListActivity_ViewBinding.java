/*
 * Fills EventListActivity's view fields from the inflated layout and wires the toolbar click to
 * toolbarClick; unbind clears it all. Each id is looked up with Butter Knife's required-view
 * helpers, which fail if the view is missing or has the wrong type. The binding holds the activity
 * until unbind, which may run only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event4261.R;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  /**
   * The toolbar is kept here so that unbind can remove its click listener.
   */
  private View toolbarView;

  public EventListActivity_ViewBinding(EventListActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is fetched as a plain View first, so one reference both fills the typed field
    // and receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'toolbarClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarClick();
      }
    });
    target.eventList = Utils.findRequiredViewAsType(source, R.id.eventList, "field 'eventList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.listSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.dummySearchCard = Utils.findRequiredViewAsType(source, R.id.dummy_search_card, "field 'dummySearchCard'", CardView.class);
    target.stateFalse = Utils.findRequiredViewAsType(source, R.id.state_false, "field 'stateFalse'", ImageView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", RelativeLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.emptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateText'", TextView.class);
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.eventList = null;
    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.bottomBar = null;
    target.dummySearchCard = null;
    target.stateFalse = null;
    target.emptyState = null;
    target.viewSwitcher = null;
    target.emptyStateText = null;

    // Removing the listener drops its reference to the activity. toolbarView is then nulled, so
    // the view is no longer held.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
