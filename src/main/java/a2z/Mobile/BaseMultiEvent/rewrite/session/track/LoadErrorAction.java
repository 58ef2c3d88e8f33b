/*
 * Handles a failed track query by printing the stack trace and telling the presenter's current
 * view to show an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {

    private final TrackListPresenter presenter;

    private LoadErrorAction(TrackListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(TrackListPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        // The view is read from the presenter when the error arrives, not when the action is
        // created.
        presenter.view.showError();
    }
}
