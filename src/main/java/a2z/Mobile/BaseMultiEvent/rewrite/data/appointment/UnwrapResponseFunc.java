/*
 * Stateless singleton Func1 that passes each emitted SqlBrite Query to
 * AppointmentRepository.unwrapResponse and returns that call's result downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class UnwrapResponseFunc implements Func1 {

    private static final UnwrapResponseFunc INSTANCE = new UnwrapResponseFunc();

    private UnwrapResponseFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An emission of any other type fails with ClassCastException here.
        return AppointmentRepository.unwrapResponse((com.squareup.sqlbrite.SqlBrite.Query) param);
    }
}
