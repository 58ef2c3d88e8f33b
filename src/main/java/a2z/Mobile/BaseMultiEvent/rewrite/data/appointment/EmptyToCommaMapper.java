/*
 * Replaces an empty or null joined-id string with a lone comma before removeFavoritesFromItinerary
 * sends it to the remove call; any other string passes through unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.text.TextUtils;

final class EmptyToCommaMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.EmptyToCommaMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.EmptyToCommaMapper();

    private EmptyToCommaMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object string) {
        // e.g. "" becomes ",", while "3,7" stays "3,7".
        return TextUtils.isEmpty((String) string) ? "," : string;
    }
}
