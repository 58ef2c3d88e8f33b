/*
 * Fills EventSearchActivity's view fields from the inflated layout and wires the clear button to
 * onClick; unbind clears it all. Each id is looked up with Butter Knife's required-view helpers,
 * which fail if the view is missing or has the wrong type. unbind may run only once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event4261.R;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventSearchActivity_ViewBinding implements Unbinder {
  private EventSearchActivity target;

  /**
   * The clear button is kept here so that unbind can remove its click listener.
   */
  private View clearSearchInputView;

  public EventSearchActivity_ViewBinding(final EventSearchActivity target, View source) {
    this.target = target;

    View view;
    target.eventsSearch = Utils.findRequiredViewAsType(source, R.id.events_search, "field 'eventsSearch'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventList = Utils.findRequiredViewAsType(source, R.id.eventList, "field 'eventList'", RecyclerView.class);
    target.listSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.listSwipeRefresh, "field 'listSwipeRefresh'", SwipeRefreshLayout.class);
    target.mainCoordinator = Utils.findRequiredViewAsType(source, R.id.main_coordinator, "field 'mainCoordinator'", CoordinatorLayout.class);
    // The button is fetched as a plain View first, so one reference both fills the typed field and
    // receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.clear_search_input, "field 'clearSearchInput' and method 'onClick'");
    target.clearSearchInput = Utils.castView(view, R.id.clear_search_input, "field 'clearSearchInput'", ImageButton.class);
    clearSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EventSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsSearch = null;
    target.toolbar = null;
    target.eventList = null;
    target.listSwipeRefresh = null;
    target.mainCoordinator = null;
    target.clearSearchInput = null;

    // Removing the listener drops its reference to the activity, so the button no longer holds it.
    clearSearchInputView.setOnClickListener(null);
    clearSearchInputView = null;
  }
}
