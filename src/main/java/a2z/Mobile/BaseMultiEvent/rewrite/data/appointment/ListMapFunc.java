/*
 * Stateless singleton Func1 that maps each emitted List through AppointmentRepository.toModels and
 * returns the converted result downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1 {

    private static final ListMapFunc INSTANCE = new ListMapFunc();

    private ListMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An emission that is not a List throws ClassCastException at this cast.
        return AppointmentRepository.toModels((List) param);
    }
}
