/*
 * Forwards a click on any view to MapActivity.onBoothActionClick together with the booth fixed at
 * creation, so one listener serves one booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.view.View;

final class BoothClickListener implements View.OnClickListener {

  private final MapActivity activity;
  private final Booth booth;

  private BoothClickListener(MapActivity activity, Booth booth) {
    this.activity = activity;
    this.booth = booth;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static View.OnClickListener create(MapActivity activity, Booth booth) {
    return new BoothClickListener(activity, booth);
  }

  @Override
  public void onClick(View target) {
    activity.onBoothActionClick(booth, target);
  }
}
