package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Presenter for the beacon message list; keeps one cached stream of log/message pairs and replays
 * it for both the full list and searches.
 */
class BeaconListPresenter implements BeaconListContract.Presenter {
    final com.squareup.b.b_2 database;
    BeaconListContract.View2 view;

    private rx.m loadSubscription;
    private f_2<List<android.support.v4.f.i<BeaconMessageLog, BeaconMessage>>> logsObservable;
    private rx.h.b_2 subscriptions;

    private String query;

    BeaconListPresenter(com.squareup.b.b_2 database) {
        this.loadSubscription = rx.h.e.a();
        this.database = database;
        this.logsObservable = null;
        this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);
    }

    public void loadMessages(boolean forceRefresh) {
        view.showLoading(true);

        initLogsQuery();

        // Subscribed only once per call; the observable replays its last emission, so a re-attach
        // gets the cached list without another database read.
        loadSubscription = logsObservable.a(messages -> {
            if (view != null) {

                view.showLoading(false);

                view.showMessages(messages);
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void search(String query) {

        this.query = query;

        // Lower-cased and trimmed once so each message comparison below uses the same form; a null
        // query would throw here.
        final String queryLower = query.toLowerCase().trim();

        // Clearing first means only the latest search keeps delivering results to the view.
        subscriptions.a();

        // Each emitted list is flattened, filtered by title, subtitle or body containing the
        // query, then rebuilt into a list.
        subscriptions.a(
                logsObservable
                .d(100L, TimeUnit.MILLISECONDS)
                .e(f_2::a)
                .d(messagePair -> messagePair.b.title().toLowerCase().contains(queryLower) || messagePair.b.subtitle().toLowerCase().contains(queryLower) || messagePair.b.body().toLowerCase().contains(queryLower))
                .l()
                .a(messages -> {

                    if (view != null) {

                        view.showLoading(false);

                        view.showMessages(messages);
                    }

                }, Throwable::printStackTrace));

    }

    @Override
    public void attach(BeaconListContract.View2 view, Bundle state) {
        this.view = view;

        // A query that survived a detach is re-run so the view shows the same filtered list as
        // before.
        if (TextUtils.isEmpty(query)) {
            loadMessages(false);

        } else {
            search(query);

        }
    }

    @Override
    public void detach() {
        // Callbacks check for a null view, so results arriving after detach are dropped.
        this.view = null;

        subscriptions.a();
    }

    @Override
    public void dispose() {
        // Disposal also drops the cached stream, so the next load rebuilds the query.
        loadSubscription.unsubscribe();
        logsObservable = null;
    }

    private void initLogsQuery() {
        // Built once and shared; later calls reuse the same replayed stream.
        if (logsObservable == null) {
            logsObservable = database
                    .a("BeaconMessageLog", BeaconMessageLog.FACTORY.selectAll().a, new String[0])
                    .b(BeaconMessageLog.MAPPER)
                    .b(1)
                    .e(f_2::a)
                    .e(beaconMessageLog -> {
                        // Each log is joined to its message by id; logs whose message is missing
                        // map to null and are filtered out below.
                        com.squareup.c.d messageQuery = BeaconMessage.FACTORY.selectById(beaconMessageLog.messageId());
                        return database
                                .a("BeaconMessage", messageQuery.a, messageQuery.b).a(BeaconMessage.MAPPER, null)
                                .b(1)
                                .f(beaconMessage ->
                                        new android.support.v4.f.i<>(beaconMessageLog, beaconMessage));
                    })
                    .d(pair -> pair.b != null)
                    // newest log first
                    .a((pair0, pair1) -> Long.parseLong(pair0.a.timestamp()) < Long.parseLong(pair1.a.timestamp()) ? 1 : -1)
                    .b(1)
                    .i()

                    .m()

                    .a(rx.a.b.a_2.a())
                    .b(Schedulers.io());
        }
    }

}
