/*
 * Replaces the favorite write's result with a stream of the ParentSession re-read by the captured
 * session id, so the next step can redraw the whole parent row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class ParentExpandMapper implements rx.functions.Func1 {
  private final ParentChildPresenter presenter;
  private final Session session;

  private ParentExpandMapper(ParentChildPresenter presenter, Session session) {
    this.presenter = presenter;
    this.session = session;
  }

  public static rx.functions.Func1 create(ParentChildPresenter presenter, Session session) {
    return new ParentExpandMapper(presenter, session);
  }

  @Override
  public Object call(Object updatedRows) {
    return presenter.repository.observeParentSession(presenter.database, session.getSessionId());
  }
}
