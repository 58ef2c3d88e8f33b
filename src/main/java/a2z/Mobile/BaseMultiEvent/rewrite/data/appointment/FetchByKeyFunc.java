/*
 * Shared, stateless Func1 that maps each emitted String through SessionRepository.fetch and
 * returns that call's result to the stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class FetchByKeyFunc implements Func1 {

    private static final FetchByKeyFunc INSTANCE = new FetchByKeyFunc();

    private FetchByKeyFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // The String cast picks the key-based fetch overload, and any other type fails with
        // ClassCastException.
        return SessionRepository.fetch((String) param);
    }
}
