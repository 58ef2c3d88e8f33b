// Stand-in for Iconics' com.mikepenz.iconics.typeface.ITypeface (com.mikepenz:iconics-core 2.8.x, not
// on Maven Central): an icon font and the icons it holds.
package com.mikepenz.iconics.typeface;

import android.content.Context;
import android.graphics.Typeface;

/** An icon font, found by its three-letter prefix ("faw"). */
public interface ITypeface {
    /** The font file loaded from the app's assets. */
    Typeface getTypeface(Context context);

    String getMappingPrefix();

    /** The icon with this name ("faw_home"), or null if the font has none of that name. */
    IIcon getIcon(String name);
}
