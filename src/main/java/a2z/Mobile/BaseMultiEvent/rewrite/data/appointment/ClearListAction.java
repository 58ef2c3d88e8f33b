/*
 * Stateless singleton Action1 that hands each emitted List to AppointmentRepository.clearList as a
 * side effect in a stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.functions.Action1;

final class ClearListAction implements Action1 {

    private static final ClearListAction INSTANCE = new ClearListAction();

    private ClearListAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object param) {
        // An emission that is not a List fails with ClassCastException.
        AppointmentRepository.clearList((List) param);
    }
}
