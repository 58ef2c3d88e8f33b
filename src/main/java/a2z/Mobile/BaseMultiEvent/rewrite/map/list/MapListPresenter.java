/*
 * Loads every row of the map table once through SQLBrite and, on the main thread, either opens the
 * single map directly or sets up the drawer. attach stores the view and starts the load. The query
 * observable is built lazily and cached, so later loads reuse it. onLoadReset unsubscribes and
 * clears the cache, so the next load queries the table again.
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

public class MapListPresenter implements MapListActivityContract.MapListActivityPresenter {

    /**
     * Starts as a subscription from rx.subscriptions.Subscriptions.empty() so onLoadReset can unsubscribe even when no load
     * has run yet.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private final BriteDatabase database;
    MapListActivityContract.MapListActivityView view;
    private Observable<List<Map>> mapsObservable;

    public MapListPresenter(BriteDatabase database) {
        this.database = database;
        mapsObservable = null;
    }

    @Override
    public void attach(MapListActivityContract.MapListActivityView view, Bundle savedInstanceState) {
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

    private void loadMaps(boolean pullToRefresh) {
        buildObservable();
        subscription = mapsObservable.subscribe(new Action1<List>() {
            @Override
            public void call(List maps) {
                // Only a list of exactly one map is opened directly; an empty list, like a list of
                // three, goes to setupDrawer.
                if (maps.size() == 1) {
                    view.openMap((Map) maps.get(0));
                    view.populateMenu();
                } else {
                    view.setupDrawer();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void buildObservable() {
        if (mapsObservable == null) {
            // take(1) ends the live query after its first list, and replay().autoConnect() shares
            // that list, so a later subscriber gets it without the query running again.
            mapsObservable = database
                    .createQuery("map", Map.factory.selectAll().statement, new String[0])
                    .mapToList(Map.cursorMapper)
                    .take(1)
                    .replay()
                    .autoConnect()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
