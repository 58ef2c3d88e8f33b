/*
 * Turns the result of a favorite write into a stream of that session, re-read by id, so the next
 * step gets the fresh Session rather than the write's result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

final class ChildToggleMapper implements rx.functions.Func1 {
  private final ParentChildPresenter presenter;
  private final Session session;

  private ChildToggleMapper(ParentChildPresenter presenter, Session session) {
    this.presenter = presenter;
    this.session = session;
  }

  public static rx.functions.Func1 create(ParentChildPresenter presenter, Session session) {
    return new ChildToggleMapper(presenter, session);
  }

  @Override
  public Object call(Object updatedRows) {
    // The incoming value is ignored; only the session id captured at creation matters.
    return presenter.repository.observeSession(presenter.database, session.getSessionId());
  }
}
