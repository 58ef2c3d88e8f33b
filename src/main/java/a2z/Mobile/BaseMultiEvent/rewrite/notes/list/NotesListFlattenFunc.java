/*
 * Shared stateless Func1 that wraps an incoming List in Observable.from, so each element becomes
 * its own emission in order; input that is not a List throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.Observable;

final class NotesListFlattenFunc implements rx.functions.Func1 {

    private static final NotesListFlattenFunc INSTANCE = new NotesListFlattenFunc();

    private NotesListFlattenFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((List) o);
    }
}
