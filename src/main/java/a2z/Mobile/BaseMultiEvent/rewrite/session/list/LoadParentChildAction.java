/*
 * Success consumer for a full session load: on the main thread it turns the refresh indicator off
 * and hands the parent sessions to the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;

import java.util.List;

import rx.functions.Action1;

final class LoadParentChildAction implements Action1 {
    private final ParentChildPresenter presenter;

    private LoadParentChildAction(ParentChildPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ParentChildPresenter presenter) {
      return new LoadParentChildAction(presenter);
    }

    @Override
    public void call(Object o) {
      // Skips the update when the presenter has dropped its view during a reload.
      if (presenter.view != null) {
        presenter.view.setRefreshing(false);
        presenter.view.showSessions((List<ParentSession>)o);
      }
    }
}
