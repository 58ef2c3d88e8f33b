/*
 * Stateless singleton Func1 that turns each emitted Iterable into an Observable of its elements,
 * which suits a flatMap that flattens lists.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;
import rx.Observable;

final class ListFlattenAltFunc implements Func1 {

    private static final ListFlattenAltFunc INSTANCE = new ListFlattenAltFunc();

    private ListFlattenAltFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An empty Iterable gives an Observable that completes at once without emitting any items.
        return Observable.from((Iterable) param);
    }
}
