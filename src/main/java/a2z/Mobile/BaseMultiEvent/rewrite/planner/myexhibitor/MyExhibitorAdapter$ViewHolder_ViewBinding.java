/*
 * Wires MyExhibitorAdapter.ViewHolder fields to the row's child views, found by id and cast to
 * their declared types. Clicks on the visited and star checkboxes are routed to the holder's
 * onClick. unbind reverses both steps.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;

public class MyExhibitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyExhibitorAdapter.ViewHolder target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the holder's
   * fields are nulled.
   */
  private View boothVisitedView;

  private View exhibitorStarView;

  public MyExhibitorAdapter$ViewHolder_ViewBinding(MyExhibitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // a renamed id surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.exhibitor_list_booth_visited, "field 'boothVisited' and method 'onClick'");
    target.boothVisited = Utils.castView(view, R.id.exhibitor_list_booth_visited, "field 'boothVisited'", AppCompatCheckBox.class);
    boothVisitedView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enhancedBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_enhancedBadge, "field 'enhancedBadge'", IconicsTextView.class);
    target.videoBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_videoBadge, "field 'videoBadge'", IconicsTextView.class);
    view = Utils.findRequiredView(source, R.id.exhibitor_star, "field 'exhibitorStar' and method 'onClick'");
    target.exhibitorStar = Utils.castView(view, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    exhibitorStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    MyExhibitorAdapter.ViewHolder target = this.target;
    // A second unbind is rejected, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boothVisited = null;
    target.enhancedBadge = null;
    target.videoBadge = null;
    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;

    // Removing listeners drops the views' references to the anonymous listeners, which hold the
    // holder.
    boothVisitedView.setOnClickListener(null);
    boothVisitedView = null;
    exhibitorStarView.setOnClickListener(null);
    exhibitorStarView = null;
  }
}
