/*
 * Loads beacon message logs from the SQLBrite database, pairs each log with its BeaconMessage,
 * sorts them newest first and hands the list to the attached view. initLogsQuery builds one
 * shared, replayed observable on first use, and search reuses it to filter the cached list by a
 * case-insensitive match on title, subtitle or body. attach runs a full load or re-runs the stored
 * search, depending on the query. detach drops the view and clears search subscriptions. dispose
 * ends the load and discards the cached observable, so the next load rebuilds it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

class BeaconListPresenter implements BeaconListContract.Presenter {
    final com.squareup.sqlbrite.BriteDatabase database;
    /**
     * Null while detached; every result callback checks it before touching the view.
     */
    BeaconListContract.View2 view;

    /**
     * Starts as an empty subscription so dispose can unsubscribe even if no load has run.
     */
    private rx.Subscription loadSubscription;
    /**
     * Null until initLogsQuery builds it and again after dispose.
     */
    private Observable<List<android.support.v4.util.Pair<BeaconMessageLog, BeaconMessage>>> logsObservable;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Last search text, kept across detach and attach so attach can replay the search.
     */
    private String query;

    BeaconListPresenter(com.squareup.sqlbrite.BriteDatabase database) {
        this.loadSubscription = rx.subscriptions.Subscriptions.empty();
        this.database = database;
        this.logsObservable = null;
        this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);
    }

    public void loadMessages(boolean forceRefresh) {
        // The loading indicator is hidden again only when the list arrives.
        view.showLoading(true);

        initLogsQuery();

        // The first subscriber triggers the database queries through autoConnect; later
        // subscribers receive the replayed list without querying again.
        loadSubscription = logsObservable.subscribe(messages -> {
            if (view != null) {

                view.showLoading(false);

                view.showMessages(messages);
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void search(String query) {

        this.query = query;

        // Normalised once, so "  Booth " becomes "booth" and matches a title such as "Visit Booth
        // 12".
        final String queryLower = query.toLowerCase().trim();

        // Drops the previous search's subscription so only the latest query's results reach the
        // view.
        subscriptions.clear();

        // The single sorted list is flattened into pairs, filtered, then regathered by toList in
        // its original newest-first order.
        subscriptions.add(
                logsObservable
                .debounce(100L, TimeUnit.MILLISECONDS)
                .flatMap(Observable::from)
                .filter(messagePair -> messagePair.second.title().toLowerCase().contains(queryLower) || messagePair.second.subtitle().toLowerCase().contains(queryLower) || messagePair.second.body().toLowerCase().contains(queryLower))
                .toList()
                .subscribe(messages -> {

                    // The view may have detached before the filtered list arrives.
                    if (view != null) {

                        view.showLoading(false);

                        view.showMessages(messages);
                    }

                }, Throwable::printStackTrace));

    }

    @Override
    public void attach(BeaconListContract.View2 view, Bundle state) {
        this.view = view;

        // A null or empty query means a full load.
        if (TextUtils.isEmpty(query)) {
            loadMessages(false);

        } else {
            search(query);

        }
    }

    @Override
    public void detach() {
        this.view = null;

        // loadSubscription is not cleared here; its callback skips the now-null view.
        subscriptions.clear();
    }

    @Override
    public void dispose() {
        loadSubscription.unsubscribe();
        logsObservable = null;
    }

    private void initLogsQuery() {
        if (logsObservable == null) {
            // take(1) on both queries reads one snapshot instead of following table changes. A log
            // whose message id has no row maps to null and is filtered out. The comparator orders
            // by parsed timestamp descending: comparing "200" with "150" returns -1, so 200 comes
            // first.
            logsObservable = database
                    .createQuery("BeaconMessageLog", BeaconMessageLog.FACTORY.selectAll().statement, new String[0])
                    .mapToList(BeaconMessageLog.MAPPER)
                    .take(1)
                    .flatMap(Observable::from)
                    .flatMap(beaconMessageLog -> {
                        com.squareup.sqldelight.SqlDelightStatement messageQuery = BeaconMessage.FACTORY.selectById(beaconMessageLog.messageId());
                        return database
                                .createQuery("BeaconMessage", messageQuery.statement, messageQuery.args).mapToOneOrDefault(BeaconMessage.MAPPER, null)
                                .take(1)
                                .map(beaconMessage ->
                                        new android.support.v4.util.Pair<>(beaconMessageLog, beaconMessage));
                    })
                    .filter(pair -> pair.second != null)
                    // newest log first
                    .toSortedList((pair0, pair1) -> Long.parseLong(pair0.first.timestamp()) < Long.parseLong(pair1.first.timestamp()) ? 1 : -1)
                    .take(1)
                    .replay()

                    .autoConnect()

                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

}
