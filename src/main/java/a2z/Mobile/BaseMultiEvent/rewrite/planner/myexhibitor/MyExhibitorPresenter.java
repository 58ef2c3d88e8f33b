/*
 * Lists the booths starred on this device for a view and saves favorite or visited flags for them.
 * The constructor blocks until the MediaLibrary table has been read into favoriteIds. refresh then
 * delivers booths paired against that map through BoothListAction or LoadErrorAction. A flag
 * change writes the Booth row, reloads that booth through loadBooth, stores it with
 * BoothRepository and lets FavoriteResultAction update a single row. The package-private fields
 * exist so these helper classes can read them, and attach must set the view before any result
 * arrives.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyExhibitorPresenter implements MyExhibitorContract.Presenter {

    final SharedPreferences visitedPrefs;
    final SharedPreferences favoritePrefs;
    final com.squareup.sqlbrite.BriteDatabase database;
    /**
     * Set by attach and cleared by detach; BoothListAction, LoadErrorAction and
     * FavoriteResultAction read it whenever their results arrive.
     */
    MyExhibitorContract.View view;
    /**
     * Starts as an empty subscription, so detach can unsubscribe even before refresh has run.
     */
    private rx.Subscription subscription = rx.subscriptions.Subscriptions.empty();

    /**
     * setFavorite and setVisited differ only in the column they pass to saveBoothState.
     */
    @Override
    public void setFavorite(Booth booth, boolean checked, int index) {
        saveBoothState(booth, "IsFavoriteonDevice", checked, index);
    }

    @Override
    public void setVisited(Booth booth, boolean checked, int index) {
        saveBoothState(booth, "IsVisitedOnDevice", checked, index);
    }

    // Media library entries keyed by booth id, loaded once on construction
    final Map<Integer, MediaLibrary.Builder> favoriteIds;

    public MyExhibitorPresenter(com.squareup.sqlbrite.BriteDatabase database,
                                SharedPreferences favoritePrefs,
                                SharedPreferences visitedPrefs) {
        this.database = database;
        // take(1) is required because a sqlbrite query keeps emitting on table changes; without it
        // toMap would never complete and toBlocking().first() would never return. When two rows
        // share a booth id, the later one replaces the earlier one in the map.
        Map<Integer, MediaLibrary.Builder> favoriteIds =
                (Map) database.createQuery("MediaLibrary",
                        MediaLibrary.factory.selectAll().statement, new String[0])
                        .mapToList(MediaLibrary.builderCursorMapper)
                        .take(1)
                        .flatMap(MediaLibraryListFlattener.getInstance())
                        .toMap(MediaLibraryEntryMapper.getInstance())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .toBlocking()
                        .first();
        this.favoriteIds = favoriteIds;
        this.favoritePrefs = favoritePrefs;
        this.visitedPrefs = visitedPrefs;
    }


    /**
     * Emits the booths starred on this device, each booth paired with whether its id appears in favoriteIds.
     * take(1) means each subscription reads the table once and does not keep listening for
     * changes.
     */
    private Observable<List<android.support.v4.util.Pair<Booth, Boolean>>> loadBooths() {
        // toList emits only after take(1) completes the stream. Example: starred booths 5 and 9,
        // with only 9 as a key in favoriteIds, give the list [(booth 5, false), (booth 9, true)].
        return database.createQuery("Booth",
                Booth.factory.selectFavoritesOnDevice().statement, new String[0])
                .mapToList(Booth.cursorMapper)
                .take(1)
                .flatMap(BoothListFlattener.getInstance())
                .map(BoothFavoriteStateMapper.create(MyExhibitorPresenter.this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .toList();
    }

    /**
     * The nuke flag is not read. The stored subscription is the one detach cancels.
     */
    public void refresh(boolean nuke) {
        view.setLoading(true);
        subscription = loadBooths()
                .subscribe(BoothListAction.create(this), LoadErrorAction.create(this));
    }


    @Override
    public void attach(final MyExhibitorContract.View view, Bundle savedState) {
        // The view has to be set before refresh, which calls view.setLoading straight away.
        this.view = view;
        refresh(false);
    }

    @Override
    public void onStop() {
    }

    /**
     * The update runs synchronously on the caller's thread. Example: for booth 42 the update
     * returns 1, loadBooth(42) reads the new row, and then FavoriteSaveAction and
     * FavoriteResultAction run. A count of 0 stops the chain.
     */
    private void saveBoothState(Booth booth, String column, boolean flagState, int index) {
        ContentValues cv = new ContentValues();
        cv.put(column, flagState);
        String whereClause = String.format("%s = ?", "BoothID");
        String[] whereArgs = new String[]{String.valueOf(booth.getBoothId())};
        int result = database.update("Booth", cv, whereClause, whereArgs);
        // This subscription is not stored, so detach does not cancel it.
        Observable.just(Integer.valueOf(result))
                .filter(PositiveIntegerMapper.getInstance())
                .flatMap(FavoriteRefreshMapper.create(this, booth))
                .doOnNext(FavoriteSaveAction.getInstance())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(FavoriteResultAction.create(this, index), ErrorPrintAction.getInstance());


    }

    /**
     * take(1) stops the stream after the first mapped row; otherwise every later change to the
     * Booth table would run the save chain's steps again.
     */
    Observable<android.support.v4.util.Pair<Booth, Boolean>> loadBooth(int boothId) {
        com.squareup.sqldelight.SqlDelightStatement query = Booth.factory.selectById(boothId);
        return database.createQuery("Booth", query.statement, query.args)
                .mapToOne(Booth.cursorMapper)
                .map(BoothByIdFavoriteMapper.create(MyExhibitorPresenter.this))
                .take(1);
    }

    @Override
    public void detach() {
        // Cancels only the latest list load; save chains keep running.
        view = null;
        subscription.unsubscribe();
    }
}
