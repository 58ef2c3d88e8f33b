/*
 * Supplies a flatMap step for group-row itinerary toggles: it drops the value from the favourite
 * update and returns the repository's observation of sessions filtered by the stored session's id
 * and the presenter's keyword.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

/**
 * Loads the parent session of the updated session, filtered by the presenter's current keyword.
 */
final class SearchSessionFunc implements Func1 {
    private final Session session;
    private final SessionSearchPresenterImpl presenter;

    private SearchSessionFunc(SessionSearchPresenterImpl presenter, Session session) {
        this.presenter = presenter;
        this.session = session;
    }

    public static Func1 create(SessionSearchPresenterImpl presenter, Session session) {
        return new SearchSessionFunc(presenter, session);
    }

    @Override
    public Object call(Object t) {
        // currentKeyword is read when call runs, not when the function is created, so a search
        // made in between changes the filter.
        return presenter.sessionManager.observeSessionsByFilter(presenter.database, session.getSessionId(), presenter.currentKeyword);
    }
}
