package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Loads all tracks from the event database and pushes them to the attached view.
 */
public class TrackListPresenter implements TrackContract.TrackPresenter {

    private final com.squareup.b.b_2 database;
    private Subscription subscription;
    TrackContract.TrackView view;

    public TrackListPresenter(com.squareup.b.b_2 database) {
        // Starts with a placeholder subscription so onLoadStarted can unsubscribe before any load
        // has run.
        subscription = rx.h.e.a();
        this.database = database;
    }

    public void loadTracks(boolean loadAll) {
        // view must already be set; onLoadFinished assigns it before calling this.
        view.setRefreshing(true);
        subscription = queryTracks().subscribe(TracksLoadedAction.create(this), LoadErrorAction.create(this));
    }

    @Override
    public void onLoadFinished(TrackContract.TrackView view, Bundle bundle) {
        this.view = view;
        if (bundle == null) {
            loadTracks(false);
        }
    }

    @Override
    public void onLoadStarted() {
        // After this, callbacks that still arrive would hit a null view, which is why the
        // subscription is cancelled as well.
        view = null;
        subscription.unsubscribe();

    }

    @Override
    public void onLoadReset() {

    }


    private Observable<List<Track>> queryTracks() {
        return database.a("Tracks", Track.factory.selectAll().statement)
                .b(Track.builderCursorMapper)
                .b(1)
                .e(ListToObservable.instance())
                .f(TrackToId.instance())
                .l()
                .b(1)
                .a(rx.a.b.a_2.a())
                .b(Schedulers.io());


    }
}
