/*
 * Turns a list of track builders into an observable that emits each builder in list order, so a
 * stream can flatMap one query result into single rows.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ListToObservable implements Func1<List<Track.Builder>, Observable<Track.Builder>> {

    /**
     * Holds no state, so instance() hands every caller this one shared object.
     */
    private static final ListToObservable INSTANCE = new ListToObservable();

    private ListToObservable() {
    }

    public static Func1<List<Track.Builder>, Observable<Track.Builder>> instance() {
        return INSTANCE;
    }

    @Override
    public Observable<Track.Builder> call(List<Track.Builder> trackBuilders) {
        return Observable.from(trackBuilders);
    }
}
