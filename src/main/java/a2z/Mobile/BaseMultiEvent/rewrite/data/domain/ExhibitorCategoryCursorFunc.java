package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

/**
 * Adapts a cursor mapper into an rx.functions.Func1. Each call casts its argument to a Cursor and
 * hands back the mapped row.
 */
final class ExhibitorCategoryCursorFunc implements Func1 {
    private final RowMapper cursorMapper;

    public static Func1 of(RowMapper cursorMapper){
        return new ExhibitorCategoryCursorFunc((cursorMapper));
    }

    private ExhibitorCategoryCursorFunc(RowMapper cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object call(Object cursor) {
        return this.cursorMapper.map((Cursor) cursor);
    }

}
