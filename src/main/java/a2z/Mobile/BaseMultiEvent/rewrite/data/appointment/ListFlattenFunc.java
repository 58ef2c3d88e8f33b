/*
 * Stateless singleton Func1 that turns each emitted Iterable into an Observable that emits its
 * elements in iteration order, for flattening lists.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;
import rx.Observable;

final class ListFlattenFunc implements Func1 {

    private static final ListFlattenFunc INSTANCE = new ListFlattenFunc();

    private ListFlattenFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // The body is the same as in ListFlattenAltFunc, and an emission that is not an Iterable
        // fails with ClassCastException.
        return Observable.from((Iterable) param);
    }
}
