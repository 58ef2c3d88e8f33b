/*
 * Forwards a click on a bottom-sheet item to the activity's onThumbnailClick, passing the dialog
 * captured at creation together with the clicked view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

final class BottomSheetItemListener implements View.OnClickListener {
  private final PhotoboothActivity activity;
  private final BottomSheetDialog dialog;

  private BottomSheetItemListener(
      PhotoboothActivity activity,
      BottomSheetDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so create is the only way to build one, and it returns the plain
   * listener type.
   */
  public static View.OnClickListener create(
      PhotoboothActivity activity,
      BottomSheetDialog dialog) {
    return new BottomSheetItemListener(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    this.activity.onThumbnailClick(
        this.dialog, view);
  }
}
