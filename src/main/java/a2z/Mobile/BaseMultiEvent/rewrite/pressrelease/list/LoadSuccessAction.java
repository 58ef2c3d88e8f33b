/*
 * Success callback for the press release load stream. It casts the emitted value to a list of
 * press releases. When a view is attached, it ends the loading state, shows the list with a null
 * query (unlike the search callback) and then pushes the presenter's current sort mode back to the
 * view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import java.util.List;

import rx.functions.Action1;

final class LoadSuccessAction implements Action1 {

    private final PressReleaseListPresenter presenter;

    private LoadSuccessAction(PressReleaseListPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 create(PressReleaseListPresenter presenter) {
        return new LoadSuccessAction(presenter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object items) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showItems((List<PressRelease>) items, null);
            presenter.view.setSortMode(presenter.sortMode);
        }
    }
}
