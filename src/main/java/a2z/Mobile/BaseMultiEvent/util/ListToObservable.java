/*
 * Shared Rx function that turns an emitted List into an Observable of its elements, so flatMap can
 * flatten lists.
 */
package a2z.Mobile.BaseMultiEvent.util;

import java.util.List;

import rx.Observable;

final class ListToObservable implements rx.functions.Func1 {
    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((List) o);
    }
}
