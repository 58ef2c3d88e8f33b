package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Action1;

/**
 * On successful update of a session, if the view is not null updates the itinerary at the given
 * position and sync the itinerary.
 */
final class SessionUpdateAction implements Action1 {
    private final int groupPosition;
    private final int childPosition;
    private final SessionSearchPresenterImpl presenter;

    private SessionUpdateAction(SessionSearchPresenterImpl presenter, int groupPosition, int childPosition) {
        this.presenter = presenter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    /**
     * Creates a new action that can update the given presenter with the given result to be updated at
     * the given group and child position
     */
    public static Action1 create(SessionSearchPresenterImpl presenter, int groupPosition, int childPosition) {
        return new SessionUpdateAction(presenter, groupPosition, childPosition);
    }

    @Override
    public void call(Object t) {
        // The value emitted after the RemoveSessionFunc step is a single Session.
        final Session session = (Session) t;
        // The view update is skipped when no view is attached, but the sync below still runs, so
        // the stored itinerary stays in step with the favourite change.
        if (presenter.view != null) {
            presenter.view.replaceSession(groupPosition, childPosition, session);
        }
        SessionRepository.getInstance().syncItinerary(presenter.database, presenter.sessionPrefs, presenter.itineraryPrefs, session);
    }
}
