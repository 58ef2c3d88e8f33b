/*
 * Turns the query bundle into what the exhibitor list header shows: attachView maps the bundle's
 * keys to a type code and then either a booth id array or a title, and pushes them to the view.
 * Category titles for bare ids are read from the database with a SqlBrite query that blocks until
 * its first result. mapBooths is a separate helper that turns every row of a booth query into a
 * Booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

class ExhibitorListPresenterImpl implements ExhibitorListContract.ExhibitorListPresenter {

    /**
     * The ZeroExhibitorCategory setting picks the one-entry array and otherwise the two-entry one
     * is sent; a non-empty keyword always gets the one-entry array.
     */
    private final static int[] BOOTH_IDS_ZERO = {6000};
    private final static int[] BOOTH_IDS_ALL = {6000, 6001};
    private final BriteDatabase database;
    private final AppSettingsManager settingsManager;
    /**
     * Set by attachView and cleared by onLoadStarted; both deliver methods use it without a null
     * check, so they are only reached from attachView after its null test.
     */
    private ExhibitorListContract.ExhibitorListView view;

    ExhibitorListPresenterImpl(final BriteDatabase database,
                               final AppSettingsManager settingsManager) {
        this.database = database;
        this.settingsManager = settingsManager;
    }

    @Override
    public void attachView(ExhibitorListContract.ExhibitorListView view, Bundle data) {
        this.view = view;
        if (view != null) {
            if (data.keySet().size() == 0) {
                if (settingsManager.getBoolean("ZeroExhibitorCategory")) {
                    deliverBoothIds(300, ExhibitorListPresenterImpl.BOOTH_IDS_ZERO);
                } else {
                    deliverBoothIds(300, ExhibitorListPresenterImpl.BOOTH_IDS_ALL);
                }
            } else if (data.containsKey("exhibitor_category")) {
                ExhibitorCategory category = data.getParcelable("exhibitor_category");
                if (category.subProdCatId() == 0) {
                    deliverTitle(301, category.prodCatName());
                } else if (category.subProdCatId() != 0) {
                    deliverTitle(301, category.subProdCatName());
                }
            } else if (data.containsKey("subprodcatid")) {
                deliverTitle(302, getSubProdCatName(data.getInt("subprodcatid")));
            } else if (data.containsKey("prodcatid")) {
                deliverTitle(303, getProdCatName(data.getInt("prodcatid")));
            } else if (data.containsKey("keyword")) {
                if (TextUtils.isEmpty(data.getString("keyword"))) {
                    if (settingsManager.getBoolean("ZeroExhibitorCategory")) {
                        deliverBoothIds(300, ExhibitorListPresenterImpl.BOOTH_IDS_ZERO);
                    } else {
                        deliverBoothIds(300, ExhibitorListPresenterImpl.BOOTH_IDS_ALL);
                    }
                } else {
                    deliverBoothIds(304, ExhibitorListPresenterImpl.BOOTH_IDS_ZERO);
                }
            }
        }
    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    /**
     * Blocks the calling thread until the first query result; take(1) ends the subscription after
     * it, and when no row matches, the AssertionError is thrown back out of first().
     */
    private String getProdCatName(int prodCatId) {
        SqlDelightStatement statement = ExhibitorCategory.factory.selectProdCatName(prodCatId);
        return database.createQuery("ExhibitorCategory", statement.statement, statement.args)
                .map(query -> {
                    try (Cursor cursor = query.run()) {
                        if (cursor == null || !cursor.moveToFirst()) {
                            throw new AssertionError("No rows");
                        }
                        return cursor.getString(0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .take(1)
                .toBlocking().first();
    }

    /**
     * Same blocking single-result lookup as getProdCatName, against the sub category name query.
     */
    private String getSubProdCatName(int subProdCatId) {
        SqlDelightStatement statement = ExhibitorCategory.factory.selectSubProdCatName(subProdCatId);
        return database.createQuery("ExhibitorCategory", statement.statement, statement.args)
                .map(query -> {
                    try (Cursor cursor = query.run()) {
                        if (cursor == null || !cursor.moveToFirst()) {
                            throw new AssertionError("No rows");
                        }
                        return cursor.getString(0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .take(1)
                .toBlocking().first();
    }

    /**
     * Reads every row of a booth query as a booth, in query order; BoothListMapper hands each
     * query emission here.
     */
    static List<Booth> mapBooths(SqlBrite.Query query) {
        List<Booth> booths = new ArrayList<>();
        try (Cursor cursor = query.run()) {
            while (cursor != null && cursor.moveToNext()) {
                booths.add(Booth.cursorMapper.call(cursor));
            }
        }
        return booths;
    }

    /**
     * Type 300 with one id resets, marks that id primary and then sends it, so {6000} gives reset,
     * primary 6000 and ids {6000}; with two ids only the ids are sent, and type 304 resets before
     * sending.
     */
    public void deliverBoothIds(int type, int[] boothIds) {
        if (type == 300 && boothIds.length == 1) {
            view.resetResults();
            view.showPrimaryId(boothIds[0]);
        }
        if (type == 304) {
            view.resetResults();
        }
        view.showBoothIds(boothIds);
    }

    /**
     * Every title delivery clears earlier results first, then sends the same text as the typed
     * header and as the title.
     */
    public void deliverTitle(int type, String text) {
        view.resetResults();
        view.showHeader(type, text);
        view.showTitle(text);
    }
}
