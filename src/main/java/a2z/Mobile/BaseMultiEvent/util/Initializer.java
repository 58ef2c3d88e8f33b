/*
 * Static startup hook taking a context; its body performs no work.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;

public class Initializer {

    public static void init(Context context) {
    }
}
