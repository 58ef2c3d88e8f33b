/*
 * Loads the event's tracks from the database once and hands them to an attached view.
 * onLoadFinished attaches the view and, given no bundle, starts the query. Results and errors
 * arrive on the main thread through the two action classes, which read the view field.
 * onLoadStarted detaches the view and cancels the query.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import android.os.Bundle;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TrackListPresenter implements TrackContract.TrackPresenter {

    private final com.squareup.sqlbrite.BriteDatabase database;
    private Subscription subscription;
    TrackContract.TrackView view;

    public TrackListPresenter(com.squareup.sqlbrite.BriteDatabase database) {
        // Starts with an empty subscription so onLoadStarted can unsubscribe before any load has
        // run.
        subscription = rx.subscriptions.Subscriptions.empty();
        this.database = database;
    }

    public void loadTracks(boolean loadAll) {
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
        view = null;
        subscription.unsubscribe();

    }

    @Override
    public void onLoadReset() {

    }


    private Observable<List<Track>> queryTracks() {
        // Runs on the io scheduler; take(1) keeps only the first result, so later table changes do
        // not reload, and each row builder is built and gathered back into one list.
        return database.createQuery("Tracks", Track.factory.selectAll().statement)
                .mapToList(Track.builderCursorMapper)
                .take(1)
                .flatMap(ListToObservable.instance())
                .map(TrackToId.instance())
                .toList()
                .take(1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());


    }
}
