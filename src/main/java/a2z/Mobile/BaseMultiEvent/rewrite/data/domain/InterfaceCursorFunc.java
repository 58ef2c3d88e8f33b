package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.b.e;

/**
 * Adapts an InterfaceCursorMapper into an rx.b.e function by casting its argument to a Cursor.
 */
final class InterfaceCursorFunc implements e {
    private final InterfaceItem.InterfaceCursorMapper cursorMapper;

    public static e of(InterfaceItem.InterfaceCursorMapper cursorMapper){
        return new InterfaceCursorFunc((cursorMapper));
    }

    private InterfaceCursorFunc(InterfaceItem.InterfaceCursorMapper cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object a(Object cursor) {
        return this.cursorMapper.map((Cursor) cursor);
    }
}
