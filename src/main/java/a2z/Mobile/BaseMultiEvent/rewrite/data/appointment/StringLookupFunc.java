package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;

/**
 * Passes an emitted String to SessionRepository.stringsMap; holds no state, so one instance is
 * shared.
 */
final class StringLookupFunc implements e {

    private static final StringLookupFunc INSTANCE = new StringLookupFunc();

    private StringLookupFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.stringsMap((String) param);
    }
}
