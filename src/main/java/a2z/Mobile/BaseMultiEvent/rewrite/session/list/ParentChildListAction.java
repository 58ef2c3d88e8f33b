/*
 * Success consumer for a track-filtered load: it turns the refresh indicator off and shows the
 * loaded parent sessions. It calls the view directly, so a view must be attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;

import java.util.List;

import rx.functions.Action1;

final class ParentChildListAction implements Action1 {
  private final ParentChildPresenter presenter;

  private ParentChildListAction(ParentChildPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ParentChildPresenter presenter) {
    return new ParentChildListAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.setRefreshing(false);
    presenter.view.showSessions((List<ParentSession>)o);
  }
}
