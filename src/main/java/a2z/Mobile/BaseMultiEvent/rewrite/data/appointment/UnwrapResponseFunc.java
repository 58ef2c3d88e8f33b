package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;

/**
 * Passes each emitted response object to AppointmentRepository.unwrapResponse; holds no state, so
 * one instance is shared.
 */
final class UnwrapResponseFunc implements e {

    private static final UnwrapResponseFunc INSTANCE = new UnwrapResponseFunc();

    private UnwrapResponseFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return AppointmentRepository.unwrapResponse((com.squareup.b.f.c) param);
    }
}
