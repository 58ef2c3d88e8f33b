/*
 * Stateless singleton Func1 that maps each emitted List through SessionRepository.toModels and
 * returns the result, the session counterpart of ListMapFunc.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.functions.Func1;

final class SessionListFunc implements Func1 {

    private static final SessionListFunc INSTANCE = new SessionListFunc();

    private SessionListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An input that is not a List throws ClassCastException.
        return SessionRepository.toModels((List) param);
    }
}
