/*
 * Runs keyword searches and itinerary toggles on the io scheduler and reports results to the
 * attached view on the main thread. onLoadFinished attaches the view and replays a keyword from
 * the bundle; onLoadStarted detaches it and clears pending searches; onLoadReset unsubscribes the
 * composite. search stores the lowercased, trimmed keyword in currentKeyword, which the flatMap
 * helpers read later. The result actions check view for null because a result can arrive after
 * detachment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import rx.schedulers.Schedulers;

class SessionSearchPresenterImpl implements SessionSearchContract.SessionSearchPresenter {
    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences itineraryPrefs;
    final SharedPreferences sessionPrefs;
    SessionRepository sessionManager;

    private final boolean parentChildMode;

    private rx.subscriptions.CompositeSubscription subscriptions;

    SessionSearchContract.SessionSearchView view;
    String currentKeyword;

    SessionSearchPresenterImpl(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences itineraryPrefs,
            AppSettingsManager appSettingsManager, SessionRepository sessionManager) {
        this.database = database;
        subscriptions = SubscriptionUtils.orEmpty(subscriptions);
        this.itineraryPrefs = itineraryPrefs;
        this.sessionPrefs = sessionPrefs;
        this.sessionManager = sessionManager;
        // Fixed at construction: true for parentChildExpanded or parentChildIndividually, false
        // for any other value, including a null setting.
        parentChildMode =
                "parentChildExpanded".equals(appSettingsManager.getSetting("SessionListDisplay"))
                        || "parentChildIndividually".equals(appSettingsManager.getSetting("SessionListDisplay"));
        currentKeyword = "";
    }

    @Override
    public void onLoadFinished(SessionSearchContract.SessionSearchView view, Bundle bundle) {
        this.view = view;

        // A missing or empty keyword attaches the view without searching.
        final String keyword = bundle.containsKey("keyword") ? bundle.getString("keyword") : "";
        if (!TextUtils.isEmpty(keyword)) {
            view.setSearchIconified(true);
            search(keyword);
        }
    }

    @Override
    public void onLoadStarted() {
        view = null;
        subscriptions.clear();
    }

    @Override
    public void onLoadReset() {
        // After unsubscribe, an RxJava CompositeSubscription unsubscribes anything added later at
        // once.
        subscriptions.unsubscribe();
    }

    @Override
    public void search(String keyword) {
        // Example: "  Keynote " becomes "keynote"; null becomes "".
        currentKeyword = keyword != null ? keyword.toLowerCase().trim() : "";

        // Clearing first means only the latest query's result can reach the view.
        subscriptions.clear();

        if (view != null) {
            view.setRefreshing(true);
        }

        subscriptions.add(sessionManager.querySessionsByText(database, currentKeyword, parentChildMode)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SearchResultAction.create(this, currentKeyword), SearchErrorAction.create(this)));
    }

    @Override
    public void toggleItinerary(int groupPosition, int childPosition, Session session, boolean isChecked) {
        // Toggle subscriptions are not added to the composite, so search and onLoadStarted do not
        // cancel them.
        if (childPosition == -1) {
            sessionManager.setFavoriteOnDevice(database, session, isChecked)
                    .flatMap(SearchSessionFunc.create(this, session))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ParentSessionUpdateAction.create(this, groupPosition), PrintStackTraceAction.getInstance());
        } else {
            sessionManager.setFavoriteOnDevice(database, session, isChecked)
                    .flatMap(RemoveSessionFunc.create(this, session))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(SessionUpdateAction.create(this, groupPosition, childPosition), 
                            PrintStackTraceErrorAction.getInstance());
        }

    }
}
