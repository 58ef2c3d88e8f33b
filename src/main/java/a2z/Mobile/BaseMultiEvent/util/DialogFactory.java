package a2z.Mobile.BaseMultiEvent.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds two-button dialogs around a layout.
 */
public final class DialogFactory {

    /**
     * Receives the button taps of a dialog made by {@link DialogFactory}.
     */
    public interface DialogListener {

        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }

    private DialogFactory() {
    }

    /**
     * A dialog showing the layout, with a positive and a negative button. The views of the layout
     * can be looked up once the dialog is shown.
     */
    public static Dialog create(Activity activity, int layoutId, String positiveText, String negativeText,
                                final DialogListener listener) {
        // The dialog inflates the layout itself, so its views exist only after show(). Each button
        // dismisses the dialog after calling the listener, which must not be null.
        return new AlertDialog.Builder(activity)
                .setView(layoutId)
                .setPositiveButton(positiveText, (dialog, which) -> listener.onPositiveClick(dialog))
                .setNegativeButton(negativeText, (dialog, which) -> listener.onNegativeClick(dialog))
                .create();
    }
}
