/*
 * Wires the three bound view fields of SpeakerProfileActivity to views found by id under the given
 * root, and clears them again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakerProfileActivity_ViewBinding implements Unbinder {
  private SpeakerProfileActivity target;

  public SpeakerProfileActivity_ViewBinding(SpeakerProfileActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has a
    // different type, and it names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.detailBody = Utils.findRequiredViewAsType(source, R.id.speaker_detail_body, "field 'detailBody'", DetailWebView2.class);
  }

  @Override
  public void unbind() {
    SpeakerProfileActivity target = this.target;
    // Unbind works only once: the target reference is cleared before the fields, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.detailBody = null;
  }
}
