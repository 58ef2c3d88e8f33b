/*
 * Connects an itinerary session row's views to its holder. The constructor stores the star, title,
 * time, room and registered views in the holder's fields and routes star clicks to the holder's
 * onClick. unbind clears the fields and removes the star listener; the starView field is kept only
 * so unbind can find that listener again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItineraryAdapter$SessionViewHolder_ViewBinding implements Unbinder {
  private ItineraryAdapter.SessionViewHolder target;

  private View starView;

  public ItineraryAdapter$SessionViewHolder_ViewBinding(final ItineraryAdapter.SessionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes: the view is cast into the sessionStar field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.session_star, "field 'sessionStar' and method 'onClick'");
    target.sessionStar = Utils.castView(view, R.id.session_star, "field 'sessionStar'", AppCompatCheckBox.class);
    starView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the main thread's
    // next pass, so a double tap reports one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionTime = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'sessionTime'", TextView.class);
    target.sessionRoom = Utils.findRequiredViewAsType(source, R.id.session_room, "field 'sessionRoom'", TextView.class);
    target.registeredLogo = Utils.findRequiredViewAsType(source, R.id.registered_logo, "field 'registeredLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryAdapter.SessionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionStar = null;
    target.sessionTitle = null;
    target.sessionTime = null;
    target.sessionRoom = null;
    target.registeredLogo = null;

    // Removing the listener stops later clicks from reaching a holder whose fields are now null.
    starView.setOnClickListener(null);
    starView = null;
  }
}
