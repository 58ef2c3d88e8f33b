package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.c.b_2;

import rx.b.e;

/**
 * Adapts any cursor mapper to an rx function, so a query stream of cursors becomes a stream of
 * mapped rows.
 */
final class PublicMenuMapFunc implements e {

    private final b_2 cursorMapper;

    private PublicMenuMapFunc(b_2 cursorMapper) {
        this.cursorMapper = cursorMapper;
    }

    public static e create(b_2 cursorMapper) {
        return new PublicMenuMapFunc(cursorMapper);
    }

    @Override
    public Object a(Object cursor) {
        // The input must be a Cursor; anything else fails the cast.
        return cursorMapper.b((Cursor) cursor);
    }
}
