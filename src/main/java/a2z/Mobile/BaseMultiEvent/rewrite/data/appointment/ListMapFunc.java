package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.b.e;

/**
 * Converts each emitted List through AppointmentRepository.toModels; one shared stateless
 * instance.
 */
final class ListMapFunc implements e {

    private static final ListMapFunc INSTANCE = new ListMapFunc();

    private ListMapFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return AppointmentRepository.toModels((List) param);
    }
}
