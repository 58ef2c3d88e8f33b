/*
 * Adapts itinerary row events to session-list adapter callbacks. Each call forwards only the row
 * position, plus the checked state for stars. The session and item are dropped, so the callbacks
 * must identify the row from its position alone.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListAdapter;

/**
 * Hands the itinerary rows' taps and star toggles on to session-list callbacks as group events.
 */
final class SessionCallbacksListener implements ItineraryAdapter.ItineraryItemListener {
    private final SessionListAdapter.SessionAdapterCallbacks callbacks;

    private SessionCallbacksListener(SessionListAdapter.SessionAdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The factory method is the only way to build one, and each instance wraps the given
     * callbacks.
     */
    public static ItineraryAdapter.ItineraryItemListener create(SessionListAdapter.SessionAdapterCallbacks callbacks) {
        return new SessionCallbacksListener(callbacks);
    }

    @Override
    public void onSessionStarChanged(Session session, boolean checked, int position) {
        // The session argument is not passed on; the toggle is reported for the group at this
        // position.
        callbacks.onGroupToggle(position, checked);
    }

    @Override
    public void onItemClick(ItineraryItem item, int position) {
        callbacks.onGroupClick(position);
    }
}
