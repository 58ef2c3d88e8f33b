/*
 * Supplies a flatMap step for child-row itinerary toggles: it ignores the value from the favourite
 * update and returns a fresh observation of the stored session.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

/**
 * Reloads the updated session by its id.
 */
final class RemoveSessionFunc implements Func1 {
    private final Session session;
    private final SessionSearchPresenterImpl presenter;

    private RemoveSessionFunc(SessionSearchPresenterImpl presenter, Session session) {
        this.presenter = presenter;
        this.session = session;
    }

    public static Func1 create(SessionSearchPresenterImpl presenter, Session session) {
        return new RemoveSessionFunc(presenter, session);
    }

    @Override
    public Object call(Object t) {
        // The input t is discarded; only the stored session's id is used to query the presenter's
        // database.
        return presenter.sessionManager.observeSession(presenter.database, session.getSessionId());
    }
}
