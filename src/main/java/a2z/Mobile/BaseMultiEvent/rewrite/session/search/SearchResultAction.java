package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;

import java.util.List;

import rx.functions.Action1;

/**
 * Updates the view with the provided search result
 */

final class SearchResultAction implements Action1 {
    /**
     * Holds the keyword that was used for this query rather than the presenter's current one, so
     * the result is reported with the words that produced it.
     */
    private final String keyword;
    private final SessionSearchPresenterImpl presenter;

    private SearchResultAction(SessionSearchPresenterImpl presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    /**
     * Creates a new action that can update the given presenter for the given search result.
     */
    public static Action1 create(SessionSearchPresenterImpl presenter, String keyword) {
        return new SearchResultAction(presenter, keyword);
    }

    @Override
    public void call(Object sessions) {
        // Results arriving while no view is attached are dropped, and the spinner is left as it
        // was.
        if (presenter.view != null) {
            presenter.view.showSearchResults((List<ParentSession>) sessions, keyword);
            presenter.view.setRefreshing(false);
        }
    }
}
