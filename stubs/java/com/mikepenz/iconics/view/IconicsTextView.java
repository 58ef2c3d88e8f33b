// Stand-in for Iconics' com.mikepenz.iconics.view.IconicsTextView (com.mikepenz:iconics-views 2.8.x,
// not on Maven Central): a TextView that shows "{faw-name}" markup as icons.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mikepenz.iconics.Iconics;

/** A TextView whose text, from the layout or from setText, may hold icon markup. */
public class IconicsTextView extends TextView {

    public IconicsTextView(Context context) {
        super(context);
    }

    public IconicsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconicsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(Iconics.style(getContext(), text), type);
    }
}
