/*
 * Dialog button listener that cancels the dialog whichever button is pressed. It holds no state,
 * so a single shared instance serves every dialog.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
