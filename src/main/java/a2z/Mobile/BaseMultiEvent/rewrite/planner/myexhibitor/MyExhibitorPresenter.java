package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import rx.f_2;

/**
 * Presenter for the exhibitor planner list. It reads booths from the database, pairs each with a
 * flag for whether its id is in favoriteIds, and writes favorite and visited flags back to the
 * Booth table.
 */
public class MyExhibitorPresenter implements MyExhibitorContract.Presenter {

    final SharedPreferences visitedPrefs;
    final SharedPreferences favoritePrefs;
    final com.squareup.b.b_2 database;
    MyExhibitorContract.View view;
    private rx.m subscription = rx.h.e.a();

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

    /**
     * This constructor blocks until every MediaLibrary row has been read and keyed by booth id.
     * The map is built once, so favoriteIds does not reflect MediaLibrary rows added after
     * construction.
     */
    public MyExhibitorPresenter(com.squareup.b.b_2 database,
                                SharedPreferences favoritePrefs,
                                SharedPreferences visitedPrefs) {
        this.database = database;
        Map<Integer, MediaLibrary.Builder> favoriteIds =
                (Map) database.a("MediaLibrary",
                        MediaLibrary.factory.selectAll().a, new String[0])
                        .b(MediaLibrary.builderCursorMapper)
                        .b(1)
                        .e(MediaLibraryListFlattener.getInstance())
                        .h(MediaLibraryEntryMapper.getInstance())
                        .b(rx.schedulers.Schedulers.io())
                        .a(rx.schedulers.Schedulers.io())
                        .k()
                        .a();
        this.favoriteIds = favoriteIds;
        this.favoritePrefs = favoritePrefs;
        this.visitedPrefs = visitedPrefs;
    }


    /**
     * Emits the full booth list, each booth paired with whether its id appears in favoriteIds.
     * take(1) means each subscription reads the table once and does not keep listening for
     * changes.
     */
    private f_2<List<android.support.v4.f.i<Booth, Boolean>>> loadBooths() {
        return database.a("Booth",
                Booth.factory.selectAll().a, new String[0])
                .b(Booth.cursorMapper)
                .b(1)
                .e(BoothListFlattener.getInstance())
                .f(BoothFavoriteStateMapper.create(MyExhibitorPresenter.this))
                .a(rx.a.b.a_2.a())
                .b(rx.schedulers.Schedulers.io())
                .l();
    }

    /**
     * The nuke argument is not read. Each call replaces subscription without unsubscribing the
     * previous one, so only the latest load is cancelled by detach.
     */
    public void refresh(boolean nuke) {
        view.setLoading(true);
        subscription = loadBooths()
                .a(BoothListAction.create(this), LoadErrorAction.create(this));
    }


    @Override
    public void attach(final MyExhibitorContract.View view, Bundle savedState) {
        this.view = view;
        refresh(false);
    }

    @Override
    public void onStop() {
    }

    /**
     * Writes one boolean column on the Booth row whose BoothID matches. If no row was updated, the
     * chain stops and the view is not told. Otherwise the booth is reloaded, handed to
     * BoothRepository, and the result is shown at index.
     */
    private void saveBoothState(Booth booth, String column, boolean flagState, int index) {
        ContentValues cv = new ContentValues();
        cv.put(column, flagState);
        String whereClause = String.format("%s = ?", "BoothID");
        String[] whereArgs = new String[]{String.valueOf(booth.getId())};
        int result = database.a("Booth", cv, whereClause, whereArgs);
        f_2.a(Integer.valueOf(result))
                .d(PositiveIntegerMapper.getInstance())
                .e(FavoriteRefreshMapper.create(this, booth))
                .a(FavoriteSaveAction.getInstance())
                .b(rx.schedulers.Schedulers.io())
                .a(rx.a.b.a_2.a())
                .a(FavoriteResultAction.create(this, index), ErrorPrintAction.getInstance());


    }

    /**
     * Reads a single booth by id and pairs it with its favoriteIds membership. take(1) ends the
     * stream after the first emission.
     */
    f_2<android.support.v4.f.i<Booth, Boolean>> loadBooth(int boothId) {
        com.squareup.c.d query = Booth.factory.selectById(boothId);
        return database.a("Booth", query.a, query.b)
                .a(Booth.cursorMapper)
                .f(BoothByIdFavoriteMapper.create(MyExhibitorPresenter.this))
                .b(1);
    }

    /**
     * Clears the view before unsubscribing. A callback that arrives between the two steps would
     * therefore hit a null view.
     */
    @Override
    public void detach() {
        view = null;
        subscription.unsubscribe();
    }
}
