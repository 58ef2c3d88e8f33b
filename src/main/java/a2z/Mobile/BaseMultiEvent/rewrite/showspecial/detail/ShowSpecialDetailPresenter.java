package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Loads the show special and its booth for ShowSpecialDetailActivity to display
 * and updates the favorite status of the booth.
 */

class ShowSpecialDetailPresenter implements ShowSpecialDetailContract.Presenter {

    /**
     * Every read and write of show specials and booths goes through this one database.
     */
    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences userPrefs;
     final SharedPreferences sessionPrefs;
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
   ShowSpecialDetailContract.View2 view;

    /**
     * Called by {@link ShowSpecialDetailActivity }'s onCreate method
     * The preferences are passed on when a favorite change is synced
     * @param database of data
     */
    ShowSpecialDetailPresenter(
            com.squareup.sqlbrite.BriteDatabase database,
            SharedPreferences userPrefs,
            SharedPreferences sessionPrefs) {

        this.database = database;
        this.userPrefs = userPrefs;
        this.sessionPrefs = sessionPrefs;

    }

    /**
     * called by ShowSpecialDetailActivity's onCreate or onRestart
     * Takes the show special from the bundle, or loads it by its "ssid",
     * loads its booth and hands both to the view.
     *
     * @param view
     * @param data
     */
    @Override
    public void onLoadFinished(ShowSpecialDetailContract.View2 view, Bundle data) {
        this.view = view;

        ShowSpecials specials = null;

        // A passed show special takes precedence over "ssid"; if neither key is present the view
        // receives nothing.
        if (data.containsKey("showspecial")) {
            specials = data.getParcelable("showspecial");

            Booth booth = loadBooth(specials.getBoothId());
            this.view.showSpecialDetails(specials, booth);


        } else if (data.containsKey("ssid")) {
            // The lookup happens synchronously on the calling thread; for an unknown id the view
            // receives nothing.
            specials = loadShowSpecial(data.getInt("ssid"));
            if (specials != null) {
                Booth booth = loadBooth(specials.getBoothId());
                this.view.showSpecialDetails(specials, booth);
            }

        }


    }

    /**
     * Updates the booth's favorite status in the database. When a row was changed,
     * the booth is fetched again on the io scheduler to get the value that is actually present,
     * shown on the main thread and the change is passed on to syncFavoriteToExpo.
     *
     * @param booth
     * @param favorite true if the booth is to be favorite'd. False to otherwise
     */
    @Override
    public void setFavorite(Booth booth, boolean favorite) {
        ContentValues v = new ContentValues();
        v.put("IsFavoriteonDevice", favorite);
        // Gives "BoothID = ?", so the booth id is bound as an argument rather than put into the
        // SQL text.
        String whereClause = String.format("%s = ?", "BoothID");
        String[] whereArgs = new String[]{String.valueOf(booth.getBoothId())};

        // localization ids of the messages shown after favoriting or unfavoriting
        int message = favorite ? 6479 : 6481;
        // change db value for favorite
        //  upon success, reload the booth and show it
        Observable.just(database.update("Booth", v, whereClause, whereArgs))
                .filter(GreaterThanZeroFunc.getInstance())
                .map(BoothReloadFunc.create(this, booth))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(BoothUpdateAction.create(this, message), StackTracePrinter.getInstance());

    }


    /**
     * Don't care about this
     */
    @Override
    public void onLoadReset() {

    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    /**
     * Retrieves the ShowSpecial object from the database (specified by its id)
     *
     * @param ssId id of the show special
     * @return the show special
     */
    private ShowSpecials loadShowSpecial(int ssId) {

        // Blocks until the first query result arrives, taking only that one; null when no row matches.
        com.squareup.sqldelight.SqlDelightStatement query = ShowSpecials.factory.selectById(ssId);
        return database
                .createQuery("ShowSpecials", query.statement, query.args)
                .mapToOneOrDefault(ShowSpecials.cursorMapper, null)
                .take(1)
                .subscribeOn(Schedulers.io()).toBlocking().first();
    }

    final Booth loadBooth(int boothId) {
        com.squareup.sqldelight.SqlDelightStatement query = Booth.factory.selectById(boothId);

        return database
                .createQuery("Booth", query.statement, query.args)
                .mapToOne(Booth.cursorMapper)
                .subscribeOn(Schedulers.io())
                .take(1)
                .toBlocking().first();
    }

}
