/*
 * Maps each session emitted by ListToObservableMapper to its id, so the toList in
 * removeFavoritesFromItinerary collects the ids in query order before they are joined into one
 * string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class SessionIdMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionIdMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionIdMapper();

    private SessionIdMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object session) {
        return ((Session) session).getSessionId();
    }
}
