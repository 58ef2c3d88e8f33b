package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import android.database.Cursor;

/**
 * Reads the first column of the first row as a string, and always closes the cursor.
 */
final class CursorStringFunc implements rx.b.e {
    private static final CursorStringFunc INSTANCE = new CursorStringFunc();

    private CursorStringFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        com.squareup.b.f.c query = (com.squareup.b.f.c) object;
        try (Cursor cursor = query.a()) {
            // No cursor or no rows gives the empty fallback below.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // a failed query yields an empty product type name
        }
        return "";
    }
}
