package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that detail screens declare in their layouts for a record's HTML description.
 */
public class DetailWebView2 extends WebView {

    public DetailWebView2(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls for a view declared in XML.
     */
    public DetailWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
