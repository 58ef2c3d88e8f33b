/*
 * Shared, stateless Func1 that passes a string through unless it is null or empty, in which case
 * it returns a lone comma; in the remove sync, no booths yields ",".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.text.TextUtils;

final class EmptyToCommaMapper2 implements rx.functions.Func1 {
    private static final EmptyToCommaMapper2 INSTANCE = new EmptyToCommaMapper2();
    private EmptyToCommaMapper2() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final String input1 = (String) input;
        return TextUtils.isEmpty(input1) ? "," : input1;
    }
}
