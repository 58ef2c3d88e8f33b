package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;

import rx.functions.Action1;

/**
 * On a successful update to a session, if the view is not null updates the itinerary at the
 * given position and syncs the itinerary
 */
final class ParentSessionUpdateAction implements Action1 {
    private final int groupPosition;
    private final SessionSearchPresenterImpl presenter;

    private ParentSessionUpdateAction(SessionSearchPresenterImpl presenter, int groupPosition) {
        this.presenter = presenter;
        this.groupPosition = groupPosition;
    }

    /**
     * Creates a new action that can update the given presenter with the given result to be updated at
     * the given group position
     */
    public static Action1 create(SessionSearchPresenterImpl presenter, int groupPosition) {
      return new ParentSessionUpdateAction(presenter, groupPosition);
    }

    @Override
    public void call(Object t) {
        // The value emitted after the SearchSessionFunc step is a ParentSession.
        final ParentSession session = (ParentSession) t;
        // The itinerary sync below runs even when no view is attached, so a favourite change is
        // not lost when the screen goes away.
        if (presenter.view != null) {
            presenter.view.replaceParentSession(groupPosition, session);
        }
        SessionRepository.getInstance().syncItinerary(presenter.database, presenter.sessionPrefs, presenter.itineraryPrefs, session.getSession());
    }
}
