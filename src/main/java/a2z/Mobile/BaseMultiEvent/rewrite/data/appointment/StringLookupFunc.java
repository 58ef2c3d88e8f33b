/*
 * Stateless singleton Func1 that maps each emitted String through SessionRepository.stringsMap and
 * returns that result downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class StringLookupFunc implements Func1 {

    private static final StringLookupFunc INSTANCE = new StringLookupFunc();

    private StringLookupFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An input that is not a String throws ClassCastException at this cast.
        return SessionRepository.stringsMap((String) param);
    }
}
