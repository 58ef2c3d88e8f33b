/*
 * Loads a session for the detail screen from a Bundle or the database, and carries out the
 * screen's actions: toggling the favorite flag, refreshing the session, and building Q&A and
 * rating URLs from app settings. The view is stored when loading finishes and cleared when a new
 * load starts, so the asynchronous favorite callback checks it for null first. Every database read
 * goes through querySession, which blocks the caller until SqlBrite emits the row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class SessionDetailPresenterImpl implements SessionDetailContract.SessionDetailPresenter {
    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences itineraryPrefs;
    final SharedPreferences favoritesPrefs;
    /**
     * Null between onLoadStarted and onLoadFinished. refreshSession, openQnA and openRating expect
     * it to be set, so they must be called after onLoadFinished.
     */
    SessionDetailContract.SessionDetailView view;
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    public SessionDetailPresenterImpl(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences favoritesPrefs, SharedPreferences itineraryPrefs) {
        this.database = database;
        this.itineraryPrefs = itineraryPrefs;
        this.favoritesPrefs = favoritesPrefs;
    }

    @Override
    public void onLoadFinished(SessionDetailContract.SessionDetailView loader, Bundle args) {
        view = loader;
        // A parcelled session takes precedence over an id. With neither key present, the view is
        // stored but nothing is bound.
        if (args.containsKey("session")) {
            Session session = args.getParcelable("session");
            view.bindSession(session);
        } else if (args.containsKey("sessionid")) {
            Session session = querySession(args.getInt("sessionid"));
            if (session == null)
                view.showNotFound();
            else
                view.bindSession(session);
        }
    }

    @Override
    public void onLoadStarted() {
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    // Blocking read of a single session row on the io scheduler.
    private Session querySession(int sessId) {
        // mapToOneOrDefault yields null when no row matches the id, which onLoadFinished treats as
        // not found. take(1) limits the live SqlBrite query, which re-emits on each change to the
        // Session table, to its current result.
        com.squareup.sqldelight.SqlDelightStatement query = Session.factory.selectById(sessId);
        return database.createQuery("Session", query.statement, query.args)
                .mapToOneOrDefault(Session.cursorMapper, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    @Override
    public void setFavorite(Session session, boolean isFav) {
        ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", isFav);
        String id = String.valueOf(session.getSessionId());
        // The snackbar message id depends on the new state: setting true shows one message and
        // setting false shows another.
        int resId = isFav ? 6483 : 6484;
        // Observable.just evaluates its argument at once, so the update runs on the calling
        // thread, and only the re-read in map runs on the io scheduler. When no row matches,
        // filter drops the count and nothing is rebound or synced; for example, updating a missing
        // SessionID 42 returns 0 rows.
        Observable.just(database.update("Session", values, "SessionID = ?", new String[]{id}))
                .filter(rows -> rows > 0)
                .map(rows -> querySession(session.getSessionId()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    // onLoadStarted may have cleared the view while the work ran, but the
                    // itinerary sync below still happens.
                    if (view != null) {
                        view.bindSession(detail);
                        view.showErrorSnackbar(resId);
                    }
                    SessionRepository.getInstance().syncItinerary(database, favoritesPrefs, itineraryPrefs, detail);
                }, Throwable::printStackTrace);
    }

    @Override
    public void refreshSession(Session session) {
        Session detail = querySession(session.getSessionId());
        view.bindSession(detail);
    }

    @Override
    public void openQnA(Session session, AppSettingsManager appSettingsManager) {
        String url = appSettingsManager.getSetting("SessionQAUrl");
        String finalUrl = null;
        // Placeholders {0} to {3} are replaced in turn; for session 42 the {2} slot becomes 42. A
        // null URL or setting makes the call throw, which lands in the catch.
        try {
            finalUrl = url.replace("{0}", "Attendee")
                    .replace("{1}", appSettingsManager.getSetting("ExternalEventId"))
                    .replace("{2}", Integer.toString(session.getSessionId()))
                    .replace("{3}", appSettingsManager.getSetting("DBGUID"));
        } catch (Exception e) {
            view.showErrorSnackbar(6101);
        }
        view.openContentPage("session_qa", finalUrl);
    }

    @Override
    public void openRating(Session session, AppSettingsManager appSettingsManager) {
        String url = appSettingsManager.getSetting("SessionRatingURL");
        try {
            String contentUrl =  url;
            // Placeholders are filled only when the URL has a query string, so a URL without '?'
            // is opened unchanged. The title is form-encoded, so "Q&A Panel" becomes Q%26A+Panel.
            if(contentUrl.contains("?")) {
                contentUrl = url.replace("{session_id}", Integer.toString(session.getSessionId()))
                        .replace("{session_title}", URLEncoder.encode(session.getTitle(), "UTF-8"));
            }
            view.openContentPage("rate_session", contentUrl);
        } catch (UnsupportedEncodingException e) {
            view.showErrorSnackbar(6101);
        }
    }
}
