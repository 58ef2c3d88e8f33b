/*
 * Shared, stateless Func1 that maps each emitted Integer through SessionRepository.fetch, so one
 * INSTANCE serves every stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class FetchByIdFunc implements Func1 {

    private static final FetchByIdFunc INSTANCE = new FetchByIdFunc();

    private FetchByIdFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // The Integer cast selects the numeric fetch overload instead of the String one used by
        // FetchByKeyFunc.
        return SessionRepository.fetch((Integer) param);
    }
}
