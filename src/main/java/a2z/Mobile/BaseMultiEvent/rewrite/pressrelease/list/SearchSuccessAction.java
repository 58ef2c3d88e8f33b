/*
 * Success callback for a search. It receives the filtered list and acts only while the presenter
 * has a view. It ends the loading state, shows the items together with the lowercased query it was
 * built with, and pushes the presenter's current sort mode back to the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import java.util.List;

import rx.functions.Action1;

final class SearchSuccessAction implements Action1 {

    private final PressReleaseListPresenter presenter;
    private final String query;

    private SearchSuccessAction(PressReleaseListPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    static Action1 create(PressReleaseListPresenter presenter, String query) {
        return new SearchSuccessAction(presenter, query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object items) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showItems((List<PressRelease>) items, query);
            presenter.view.setSortMode(presenter.sortMode);
        }
    }
}
