package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.c.b_2;

import rx.b.e;

/**
 * Adapts a cursor mapper into an rx.b.e function. Each call casts its argument to a Cursor and
 * hands back the mapped row.
 */
final class ExhibitorCategoryCursorFunc implements e {
    private final b_2 cursorMapper;

    public static e of(b_2 cursorMapper){
        return new ExhibitorCategoryCursorFunc((cursorMapper));
    }

    private ExhibitorCategoryCursorFunc(b_2 cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object a(Object cursor) {
        return this.cursorMapper.b((Cursor) cursor);
    }

}
