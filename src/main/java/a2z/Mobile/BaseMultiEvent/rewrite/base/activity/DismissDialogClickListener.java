/*
 * View click listener that dismisses the BottomSheetDialog it was built with; the clicked view is
 * ignored, so any view in the sheet can share it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private final BottomSheetDialog dialog;

    private DismissDialogClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BottomSheetDialog dialog) {
        return new DismissDialogClickListener(dialog);
    }

	@Override public void onClick(View v) {
        dialog.dismiss();
	}
}
