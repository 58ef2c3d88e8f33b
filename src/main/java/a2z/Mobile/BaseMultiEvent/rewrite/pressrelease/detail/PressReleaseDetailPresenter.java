package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BoothModel;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

/**
 * Loads a press release and the booth of its company for PressReleaseDetailActivity, and stores
 * the booth's star (IsFavoriteonDevice).
 */
class PressReleaseDetailPresenter implements PressReleaseDetailContract.Presenter {

    private final BriteDatabase database;
    private final SharedPreferences userPrefs;
    private final SharedPreferences sessionPrefs;
    private PressReleaseDetailContract.DetailView view;

    PressReleaseDetailPresenter(BriteDatabase database, SharedPreferences userPrefs, SharedPreferences sessionPrefs) {
        this.database = database;
        this.userPrefs = userPrefs;
        this.sessionPrefs = sessionPrefs;
    }

    /**
     * A passed release wins over "prid"; with neither the view gets nothing.
     */
    @Override
    public void attach(PressReleaseDetailContract.DetailView view, Bundle arguments) {
        this.view = view;
        PressRelease release = null;
        if (arguments.containsKey("pressrelease")) {
            release = arguments.getParcelable("pressrelease");
        } else if (arguments.containsKey("prid")) {
            // Bundle.getInt gives 0 when prid was stored as another type.
            release = loadRelease(arguments.getInt("prid"));
        }
        if (release != null) {
            // Both reads block the calling thread.
            view.showRelease(release, loadCompanyBooth(release.getCoId()));
        }
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * Stars or unstars the booth; when a row changed, the stored booth is shown with a message
     * (localized 6479 for a star, 6481 for its removal) and the change is sent to the server.
     */
    @Override
    public void setFavorite(Booth booth, boolean favorite) {
        ContentValues values = new ContentValues();
        // Stored by SQLite as 1 or 0.
        values.put("IsFavoriteonDevice", favorite);
        // rows is 0 for an unknown BoothID, and then nothing is shown or synced.
        int rows = database.update("Booth", values, "BoothID = ?", String.valueOf(booth.getBoothId()));
        if (rows > 0) {
            // Read back so the view and the sync both get the row as stored, not the caller's
            // copy.
            Booth stored = loadBooth(booth.getBoothId());
            if (view != null) {
                view.updateBooth(stored);
                view.showMessage(favorite ? 6479 : 6481);
            }
            // Runs whether or not a view is attached.
            BoothRepository.getInstance().syncFavoriteToExpo(database, userPrefs, sessionPrefs, stored);
        }
    }

    private PressRelease loadRelease(long prId) {
        SqlDelightStatement query = PressRelease.FACTORY.selectById(prId);
        // take(1) ends the live query after its first result, so toBlocking().first() returns
        // instead of waiting for later changes. No matching row gives null.
        return database.createQuery(query.tables, query.statement, query.args)
                .mapToOneOrDefault(PressRelease.MAPPER, null)
                .take(1)
                .toBlocking().first();
    }

    /**
     * The first booth of the company (CoID).
     */
    private Booth loadCompanyBooth(int coId) {
        // LIMIT 1 with no ORDER BY, so SQLite decides which booth of the company comes first.
        return database.createQuery("Booth", "SELECT " + BoothModel.COLUMNS + " FROM Booth WHERE CoID = ? LIMIT 1", String.valueOf(coId))
                .mapToOneOrDefault(Booth.cursorMapper, null)
                .take(1)
                .toBlocking().first();
    }

    private Booth loadBooth(int boothId) {
        SqlDelightStatement query = Booth.factory.selectById(boothId);
        return database.createQuery("Booth", query.statement, query.args)
                .mapToOneOrDefault(Booth.cursorMapper, null)
                .take(1)
                .toBlocking().first();
    }
}
