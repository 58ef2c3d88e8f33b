package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * The TextInputEditText that the sign-up and appointment forms declare in their layouts.
 */
public class TextInputEditTextFix extends TextInputEditText {

    public TextInputEditTextFix(Context context) {
        super(context);
    }

    public TextInputEditTextFix(Context context, AttributeSet attrs) {
        // Layout inflation calls this two-argument constructor; without it, inflating the forms
        // that declare this view would fail.
        super(context, attrs);
    }

    public TextInputEditTextFix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
