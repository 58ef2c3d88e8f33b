package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;

/**
 * Stateless function that passes an emitted String key to SessionRepository.fetch and returns its
 * result.
 */
final class FetchByKeyFunc implements e {

    private static final FetchByKeyFunc INSTANCE = new FetchByKeyFunc();

    private FetchByKeyFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.fetch((String) param);
    }
}
