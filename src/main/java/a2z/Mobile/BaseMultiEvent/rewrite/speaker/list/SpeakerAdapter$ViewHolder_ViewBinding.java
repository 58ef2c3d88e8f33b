/*
 * Fills the image, name, title and company fields of the speaker row holder from views in the row,
 * and nulls them on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.Event4261.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakerAdapter.ViewHolder target;

  public SpeakerAdapter$ViewHolder_ViewBinding(SpeakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type in the row layout fails here and names the field, rather
    // than failing later on first use.
    target.speakerImage = Utils.findRequiredViewAsType(source, R.id.speaker_image, "field 'speakerImage'", ImageView.class);
    target.speakerName = Utils.findRequiredViewAsType(source, R.id.speaker_name, "field 'speakerName'", TextView.class);
    target.speakerTitle = Utils.findRequiredViewAsType(source, R.id.speaker_title, "field 'speakerTitle'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.speaker_company, "field 'company'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeakerAdapter.ViewHolder target = this.target;
    // Works only once: target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speakerImage = null;
    target.speakerName = null;
    target.speakerTitle = null;
    target.company = null;
  }
}
