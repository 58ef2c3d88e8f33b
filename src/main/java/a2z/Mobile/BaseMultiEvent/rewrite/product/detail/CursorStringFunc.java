/*
 * Turns a sqlbrite query into the text in the first column of its first row. It returns an empty
 * string when there is no cursor, no row, or the query throws.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import android.database.Cursor;

final class CursorStringFunc implements rx.functions.Func1 {
    private static final CursorStringFunc INSTANCE = new CursorStringFunc();

    private CursorStringFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        com.squareup.sqlbrite.SqlBrite.Query query = (com.squareup.sqlbrite.SqlBrite.Query) object;
        // try-with-resources closes the cursor on every path, including the early return of the
        // first value.
        try (Cursor cursor = query.run()) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // a failed query yields an empty product type name
        }
        return "";
    }
}
