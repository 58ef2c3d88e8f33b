/*
 * Error callback for the presenter's search subscription: it prints the Throwable's stack trace
 * and, only while a view is attached to the presenter, asks that view to show an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
    private final VideoListPresenter presenter;
    private SearchErrorAction(VideoListPresenter presenter) { this.presenter = presenter; }
    public static Action1 create(VideoListPresenter presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override public void call(Object error) {
        ((Throwable) error).printStackTrace();

        if (presenter.view != null) {
            presenter.view.showError();
        }
    }
}
