/*
 * Finishes a favorite toggle on a child row on the main thread. It receives the Session re-read
 * after the write, swaps it into the list if a view is attached, then syncs the itinerary with it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Action1;

final class ChildToggleAction implements Action1 {
  private final ParentChildPresenter presenter;
  private final int groupPosition;
  private final int childPosition;

  private ChildToggleAction(ParentChildPresenter presenter, int groupPosition, int childPosition) {
    this.presenter = presenter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  public static Action1 create(ParentChildPresenter presenter, int groupPosition, int childPosition) {
    return new ChildToggleAction(presenter, groupPosition, childPosition);
  }

  @Override
  public void call(Object o) {
    // view is null while the loader is between onLoadStarted and onLoadFinished. The row update is
    // skipped then, but the itinerary sync below still runs.
    if (presenter.view != null) {
      presenter.view.updateChild(groupPosition, childPosition, (Session) o);
    }

    SessionRepository.getInstance().syncItinerary(
            presenter.database, presenter.dayPrefs, presenter.expandedPrefs, (Session) o);

  }

}
