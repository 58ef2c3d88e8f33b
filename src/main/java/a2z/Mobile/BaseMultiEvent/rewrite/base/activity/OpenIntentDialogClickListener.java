package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * View click listener bound to an Intent and a BottomSheetDialog. On each click it passes both,
 * together with the clicked view, to BaseActivity.openIntentDialog.
 */
final class OpenIntentDialogClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final Intent intent;
    private final BottomSheetDialog dialog;

    private OpenIntentDialogClickListener(BaseActivity activity, Intent intent, BottomSheetDialog dialog) {
        this.activity = activity;
        this.intent = intent;
        this.dialog = dialog;
    }

    /**
     * A new listener per call, so each sheet option can carry its own Intent while sharing the
     * dialog.
     */
    public static View.OnClickListener create(BaseActivity activity, Intent intent, BottomSheetDialog dialog) {
        return new OpenIntentDialogClickListener(activity, intent, dialog);
    }

    @Override public void onClick(View view) {
        activity.openIntentDialog(intent, dialog, view);
    }
}
