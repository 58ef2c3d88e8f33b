/*
 * Joins session ids into one comma-separated string for the remove request, e.g. [3, 7] gives
 * "3,7" and an empty list gives "", which EmptyToCommaMapper then turns into ",".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.text.TextUtils;

import java.util.List;

final class JoinIdsMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.JoinIdsMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.JoinIdsMapper();

    private JoinIdsMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return TextUtils.join(",", (List<?>) list);
    }
}
