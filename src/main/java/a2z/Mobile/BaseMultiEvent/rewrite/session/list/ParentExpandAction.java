/*
 * Finishes a favorite toggle on a parent row on the main thread. If a view is attached, it
 * replaces the parent at groupPosition with the re-read ParentSession, then syncs the itinerary.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;

import rx.functions.Action1;

final class ParentExpandAction implements Action1 {
  private final ParentChildPresenter presenter;
  private final int groupPosition;

  private ParentExpandAction(ParentChildPresenter presenter, int groupPosition) {
    this.presenter = presenter;
    this.groupPosition = groupPosition;
  }

  public static Action1 create(ParentChildPresenter presenter, int groupPosition) {
    return new ParentExpandAction(presenter, groupPosition);
  }

  @Override
  public void call(Object o) {
    if (presenter.view != null) {
      presenter.view.updateParent(groupPosition, (ParentSession) o);
    }

    // The sync receives the parent's own Session, not the ParentSession, and runs whether or not a
    // view is attached.
    SessionRepository.getInstance().syncItinerary(
            presenter.database, presenter.dayPrefs, presenter.expandedPrefs, ((ParentSession) o).getSession());
  }

}
