package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins ids with commas, with no spaces. For example [3, 7] becomes "3,7".
 */
final class JoinIdsMapper implements rx.b.e {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.JoinIdsMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.JoinIdsMapper();

    private JoinIdsMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object list) {
        return TextUtils.join(",", (List<?>) list);
    }
}
