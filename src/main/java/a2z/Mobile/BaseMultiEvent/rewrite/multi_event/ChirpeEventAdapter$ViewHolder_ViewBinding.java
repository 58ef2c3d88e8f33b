/*
 * Fills the six view fields of each event row holder from the row layout, and clears them again on
 * unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event4261.R;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ChirpeEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChirpeEventAdapter.ViewHolder target;

  /**
   * Runs once per holder, from the ButterKnife.bind call in the holder's constructor.
   */
  public ChirpeEventAdapter$ViewHolder_ViewBinding(ChirpeEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or belongs to a view of
    // another type, so the row layout must contain all six ids with these types.
    target.eventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'eventIcon'", ImageView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'eventLocation'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", TextView.class);
    target.eventFavorite = Utils.findRequiredViewAsType(source, R.id.event_favorite, "field 'eventFavorite'", AppCompatCheckBox.class);
    target.downloadedIcon = Utils.findRequiredViewAsType(source, R.id.downloaded_icon, "field 'downloadedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChirpeEventAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventIcon = null;
    target.eventName = null;
    target.eventLocation = null;
    target.eventDate = null;
    target.eventFavorite = null;
    target.downloadedIcon = null;
  }
}
