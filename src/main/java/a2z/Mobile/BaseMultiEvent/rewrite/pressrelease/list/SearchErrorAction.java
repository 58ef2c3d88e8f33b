package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {

    private final PressReleaseListPresenter presenter;

    private SearchErrorAction(PressReleaseListPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 create(PressReleaseListPresenter presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        // The view is null after detach, so an error arriving then is ignored.
        if (presenter.view != null) {
            presenter.view.showError();
        }
    }
}
