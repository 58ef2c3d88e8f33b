package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.b.b_2;

/**
 * Captures the repository, handler and session at creation so the stream's later String emission
 * can complete the save. A new instance is needed per session, unlike the stateless singletons.
 */
final class SaveSessionAction implements b_2 {

    private final SessionRepository repository;
    private final com.squareup.b.b_2 handler;
    private final Session session;

    private SaveSessionAction(SessionRepository repository, com.squareup.b.b_2 handler, Session session) {
        this.repository = repository;
        this.handler = handler;
        this.session = session;
    }

    public static b_2 create(SessionRepository repository, com.squareup.b.b_2 handler, Session session) {
        return new SaveSessionAction(repository, handler, session);
    }

    @Override
    public void call(Object param) {
        // The emitted value must be a String, or the cast throws ClassCastException.
        SessionRepository.save(repository, handler, session, (String) param);
    }
}
