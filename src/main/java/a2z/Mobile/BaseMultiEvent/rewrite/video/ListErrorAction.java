/*
 * Error callback for the presenter's full-list subscription: it prints the Throwable's stack trace
 * and, only while a view is attached to the presenter, asks that view to show an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import rx.functions.Action1;

final class ListErrorAction implements Action1 {
    private final VideoListPresenter presenter;
    private ListErrorAction(VideoListPresenter presenter) { this.presenter = presenter; }
    public static Action1 create(VideoListPresenter presenter) {
        return new ListErrorAction(presenter);
    }

    @Override public void call(Object error) {
        ((Throwable) error).printStackTrace();

        if (presenter.view != null) {
            presenter.view.showError();
        }
    }
}
