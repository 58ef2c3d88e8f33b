/*
 * Wires the five view fields of an exhibitor row holder to views looked up by resource id in the
 * inflated row, and clears them again on unbind. Each lookup uses Butter Knife's required-view
 * helper, which rejects a missing view or a view of the wrong class. The field-name strings passed
 * with each lookup only label such a failure.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;

public class ExhibitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExhibitorAdapter.ViewHolder target;

  public ExhibitorAdapter$ViewHolder_ViewBinding(ExhibitorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.videoBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_videoBadge, "field 'videoBadge'", IconicsTextView.class);
    target.enhancedBadge = Utils.findRequiredViewAsType(source, R.id.exhibitor_list_enhancedBadge, "field 'enhancedBadge'", IconicsTextView.class);
    target.exhibitorStar = Utils.findRequiredViewAsType(source, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBadge = null;
    target.enhancedBadge = null;
    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;
  }
}
