package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Adapts a MapCursorMapper into an rx.functions.Func1 by casting its argument to a Cursor.
 */
final class MapCursorFunc implements Func1 {
    private final MapModel.MapCursorMapper cursorMapper;

    public static Func1 of(MapModel.MapCursorMapper cursorMapper){
        return new MapCursorFunc((cursorMapper));
    }

    private MapCursorFunc(MapModel.MapCursorMapper cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object call(Object cursor) {
        return this.cursorMapper.map((Cursor) cursor);
    }
}
