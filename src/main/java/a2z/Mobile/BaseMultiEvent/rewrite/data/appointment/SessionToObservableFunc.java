/*
 * Stateless singleton Func1 that passes each emitted Session to SessionRepository.wrap and returns
 * that result downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

final class SessionToObservableFunc implements Func1 {

    private static final SessionToObservableFunc INSTANCE = new SessionToObservableFunc();

    private SessionToObservableFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // An emission that is not a Session throws ClassCastException.
        return SessionRepository.wrap((Session) param);
    }
}
