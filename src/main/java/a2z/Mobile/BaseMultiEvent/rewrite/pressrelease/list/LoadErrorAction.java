/*
 * Error callback for the press release load stream. It prints the stack trace of the Throwable it
 * receives. It asks the presenter's view to show an error only while a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {

    private final PressReleaseListPresenter presenter;

    private LoadErrorAction(PressReleaseListPresenter presenter) {
        this.presenter = presenter;
    }

    static Action1 create(PressReleaseListPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
        if (presenter.view != null) {
            presenter.view.showError();
        }
    }
}
