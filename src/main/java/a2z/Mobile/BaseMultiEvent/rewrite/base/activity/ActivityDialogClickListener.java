/*
 * Turns a dialog button click into a call to AbsDrawerActivity.handleClickedDialog, passing the
 * dialog and the button index through unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.DialogInterface;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    private final AbsDrawerActivity activity;

    private ActivityDialogClickListener(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener that holds the given activity for as long as the dialog
     * keeps the listener.
     */
    public static DialogInterface.OnClickListener create(AbsDrawerActivity activity) {
        return new ActivityDialogClickListener(activity);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.handleClickedDialog(dialog, which);
    }
}
