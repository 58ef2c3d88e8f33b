package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

/**
 * Ignores the write result and re-observes the child session by id.
 */
final class ChildToggleMapper implements rx.b.e {
  private final ParentChildPresenter presenter;
  private final Session session;

  private ChildToggleMapper(ParentChildPresenter presenter, Session session) {
    this.presenter = presenter;
    this.session = session;
  }

  public static rx.b.e create(ParentChildPresenter presenter, Session session) {
    return new ChildToggleMapper(presenter, session);
  }

  @Override
  public Object a(Object arg1) {
    return presenter.repository.observeSession(presenter.database, session.getSessionId());
  }
}
