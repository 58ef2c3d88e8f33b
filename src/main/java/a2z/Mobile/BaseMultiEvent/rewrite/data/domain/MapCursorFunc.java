package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.b.e;

/**
 * Adapts a MapCursorMapper into an rx.b.e function by casting its argument to a Cursor.
 */
final class MapCursorFunc implements e {
    private final Map2.MapCursorMapper cursorMapper;

    public static e of(Map2.MapCursorMapper cursorMapper){
        return new MapCursorFunc((cursorMapper));
    }

    private MapCursorFunc(Map2.MapCursorMapper cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object a(Object cursor) {
        return this.cursorMapper.map((Cursor) cursor);
    }
}
