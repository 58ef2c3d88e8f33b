package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.b.e;

/**
 * Wraps each emitted Session through SessionRepository.wrap; holds no state, so one shared
 * instance serves every stream.
 */
final class SessionToObservableFunc implements e {

    private static final SessionToObservableFunc INSTANCE = new SessionToObservableFunc();

    private SessionToObservableFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.wrap((Session) param);
    }
}
