/*
 * Stateless shared Func1 that turns an emitted List into an Observable that emits its elements one
 * by one in list order, as flatMap needs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

import rx.Observable;

final class NotesFlattenFunc implements rx.functions.Func1 {

    private static final NotesFlattenFunc INSTANCE = new NotesFlattenFunc();

    private NotesFlattenFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((List) o);
    }

}
