package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;

/**
 * Passes an emitted Integer id to SessionRepository.fetch; this picks the Integer overload, not
 * the String one.
 */
final class FetchByIdFunc implements e {

    private static final FetchByIdFunc INSTANCE = new FetchByIdFunc();

    private FetchByIdFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.fetch((Integer) param);
    }
}
