/*
 * Handles a finished track query by stopping the refresh spinner on the presenter's current view
 * and then giving it the loaded tracks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import java.util.List;

import rx.functions.Action1;

final class TracksLoadedAction implements Action1<List<Track>> {

    private final TrackListPresenter presenter;

    private TracksLoadedAction(TrackListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<Track>> create(TrackListPresenter presenter) {
        return new TracksLoadedAction(presenter);
    }

    @Override
    public void call(List<Track> sessions) {
        // The view is read from the presenter on delivery; onLoadStarted unsubscribes before
        // clearing it, so delivery only happens while a view is attached.
        presenter.view.setRefreshing(false);
        presenter.view.showTracks(sessions);
    }
}
