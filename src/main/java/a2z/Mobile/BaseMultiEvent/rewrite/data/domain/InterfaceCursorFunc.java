/*
 * Lets an Rx map step turn each emitted Cursor into an InterfaceItem through the wrapped mapper;
 * instances come only from of, and the raw Func1 return type leaves callers to cast the result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

/**
 * Adapts an InterfaceCursorMapper into an rx.functions.Func1 by casting its argument to a Cursor.
 */
final class InterfaceCursorFunc implements Func1 {
    private final InterfaceItem.InterfaceCursorMapper cursorMapper;

    public static Func1 of(InterfaceItem.InterfaceCursorMapper cursorMapper){
        return new InterfaceCursorFunc((cursorMapper));
    }

    private InterfaceCursorFunc(InterfaceItem.InterfaceCursorMapper cursorMapper){
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Object call(Object cursor) {
        return this.cursorMapper.map((Cursor) cursor);
    }
}
