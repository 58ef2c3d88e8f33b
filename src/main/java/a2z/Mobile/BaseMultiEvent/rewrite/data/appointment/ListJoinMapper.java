/*
 * Joins a list of booth ids with commas, e.g. [3, 7] gives "3,7", and an empty list gives an empty
 * string, which the remove sync's next step replaces with a comma.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.text.TextUtils;

import java.util.List;

final class ListJoinMapper implements rx.functions.Func1 {
    private static final ListJoinMapper INSTANCE = new ListJoinMapper();
    private ListJoinMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return TextUtils.join(",", (List<Integer>) input);
    }
}
