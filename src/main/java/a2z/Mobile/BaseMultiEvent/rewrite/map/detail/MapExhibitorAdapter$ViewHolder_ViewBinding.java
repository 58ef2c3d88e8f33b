/*
 * Finds the star checkbox and the two text views of an exhibitor row by id, assigns them to a
 * MapExhibitorAdapter.ViewHolder, and nulls them on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapExhibitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapExhibitorAdapter.ViewHolder holder;

  public MapExhibitorAdapter$ViewHolder_ViewBinding(MapExhibitorAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // Throws, naming the quoted field, if the row layout lacks the id or holds another view type
    // there.
    target.exhibitorStar = Utils.findRequiredViewAsType(source, R.id.exhibitor_star, "field 'exhibitorStar'", AppCompatCheckBox.class);
    target.exhibitorName = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorName'", TextView.class);
    target.exhibitorBooth = Utils.findRequiredViewAsType(source, R.id.exhibitor_booth, "field 'exhibitorBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    MapExhibitorAdapter.ViewHolder target = this.holder;
    // Unbinding twice throws, since the holder reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.exhibitorStar = null;
    target.exhibitorName = null;
    target.exhibitorBooth = null;
  }
}
