/*
 * Loads the map table once through SQLBrite and hands the whole list to a MapListView. It turns
 * the view's refresh indicator on before the load and off when the list arrives. Every view call
 * first checks for null, since onLoadStarted clears the view. The query observable is built lazily
 * and cached, and onLoadReset unsubscribes and drops it so the next load queries again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MapListReversedPresenter implements MapListContract.MapListPresenter {

    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private final BriteDatabase database;
    MapListContract.MapListView view;
    private Observable<List<Map>> mapsObservable;

    public MapListReversedPresenter(BriteDatabase database) {
        this.database = database;
        mapsObservable = null;
    }

    @Override
    public void attach(MapListContract.MapListView view, Bundle savedInstanceState) {
        this.view = view;
        loadMaps(false);
    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    @Override
    public void onLoadReset() {
        subscription.unsubscribe();
        mapsObservable = null;
    }

    /**
     * A repeat call while the cached observable exists replays the same first list instead of
     * re-reading the table, until onLoadReset clears it.
     */
    public void loadMaps(boolean pullToRefresh) {
        if (view != null) {
            view.setRefreshing(true);
        }
        buildObservable();
        subscription = mapsObservable.subscribe(new Action1<List>() {
            @Override
            public void call(List maps) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.showMaps(maps);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                if (view != null) {
                    view.onLoadComplete();
                }
            }
        });
    }

    private void buildObservable() {
        if (mapsObservable == null) {
            // subscribeOn still moves the query onto the io scheduler even though it follows
            // observeOn, which delivers the list on the main thread.
            mapsObservable = database
                    .createQuery("map", Map.factory.selectAll().statement, new String[0])
                    .mapToList(Map.cursorMapper)
                    .take(1)
                    .replay()
                    .autoConnect()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }
}
