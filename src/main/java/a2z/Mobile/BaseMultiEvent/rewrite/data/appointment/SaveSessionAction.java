package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Action1;

/**
 * Captures the repository, database and session at creation so the stream's later String emission
 * can complete the save. A new instance is needed per session, unlike the stateless singletons.
 */
final class SaveSessionAction implements Action1 {

    private final SessionRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;
    private final Session session;

    private SaveSessionAction(SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database, Session session) {
        this.repository = repository;
        this.database = database;
        this.session = session;
    }

    public static Action1 create(SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database, Session session) {
        return new SaveSessionAction(repository, database, session);
    }

    @Override
    public void call(Object param) {
        // The emitted value must be a String, or the cast throws ClassCastException.
        SessionRepository.save(repository, database, session, (String) param);
    }
}
