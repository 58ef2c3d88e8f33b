package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.b.e;

/**
 * Converts an emitted List through SessionRepository.toModels; holds no state, so one instance is
 * shared.
 */
final class SessionListFunc implements e {

    private static final SessionListFunc INSTANCE = new SessionListFunc();

    private SessionListFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.toModels((List) param);
    }
}
