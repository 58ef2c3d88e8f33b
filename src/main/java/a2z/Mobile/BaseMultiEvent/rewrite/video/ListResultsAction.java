/*
 * Success callback for the full-list subscription: it receives the built list of MediaLibrary
 * items and, if the presenter still has a view, stops the refresh indicator and hands the list to
 * that view. While no view is attached the result is dropped.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import java.util.List;

import rx.functions.Action1;

final class ListResultsAction implements Action1 {
    private final VideoListPresenter presenter;
    private ListResultsAction(VideoListPresenter presenter) { this.presenter = presenter; }
    public static Action1 create(VideoListPresenter presenter) {
        return new ListResultsAction(presenter);
    }

    @Override public void call(Object libraries) {
        if (presenter.view != null) {
            presenter.view.showRefreshing(false);
            presenter.view.showLibraries((List) libraries);
        }
    }
}
