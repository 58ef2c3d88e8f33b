/*
 * Runs in updateSessionFlag after a row update: it ignores the incoming row count and reloads the
 * captured session by id through the repository's blocking loadSession, so the stream emits the
 * row as stored after the update.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class SessionLookupFunc implements rx.functions.Func1 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final Session session;

    private SessionLookupFunc(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database, Session session) {
        this.repository = repository;
        this.database = database;
        this.session = session;
    }

    public static rx.functions.Func1 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database, Session session) {
        return new SessionLookupFunc(repository, database, session);
    }

    @Override
    public Object call(Object integer) {
        // Blocks the thread that delivers the count until the query's first result arrives, and
        // yields null when no row has that id.
        return repository.loadSession(database, session.getSessionId());
    }
}
