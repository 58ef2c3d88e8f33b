/*
 * Adapts a sqldelight RowMapper to an RxJava Func1 so a stream of cursors can be mapped row by
 * row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class PublicMenuMapFunc implements Func1 {

    private final RowMapper cursorMapper;

    private PublicMenuMapFunc(RowMapper cursorMapper) {
        this.cursorMapper = cursorMapper;
    }

    public static Func1 create(RowMapper cursorMapper) {
        return new PublicMenuMapFunc(cursorMapper);
    }

    @Override
    public Object call(Object cursor) {
        // The raw argument is cast to Cursor, so anything else fails with ClassCastException.
        return cursorMapper.map((Cursor) cursor);
    }
}
