/*
 * Loads the buzz list for one event and feeds it to a BuzzListContract view. The constructor
 * builds a replaying observable, so the server request runs once and each later load(false)
 * replays that answer, while load(true) swaps in a new request. Each answer updates the view,
 * raises a per-event high-water count in PreferenceStore, and starts a fresh reload when the
 * replayed count falls below that mark. attach supplies the view the results go to, and detach
 * drops it and cancels pending loads.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

import android.os.Bundle;
import android.support.design.widget.Snackbar;

import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

class BuzzListPresenter implements BuzzListContract.Presenter {

    BuzzListContract.View2 view;
    String eventId;
    PreferenceStore preferences;

    private final A2ZExpoService expoService;
    /**
     * replay().autoConnect() makes the first subscriber start the request and caches its emissions
     * for every later subscriber.
     */
    private Observable<A2zRootWrapper<List<Buzz>>> buzzObservable;
    private rx.subscriptions.CompositeSubscription subscriptions;

    BuzzListPresenter(String eventId, A2ZExpoService expoService, PreferenceStore preferences) {
        this.eventId = eventId;
        this.expoService = expoService;
        buzzObservable = expoService.getBuzzForEventRx(eventId)
                .replay()
                .autoConnect();
        // subscriptions is still null here, so the field takes whatever orEmpty returns for a null
        // argument.
        subscriptions = SubscriptionUtils.orEmpty(subscriptions);
        this.preferences = preferences;
    }

    @Override
    public void attach(BuzzListContract.View2 view, Bundle savedState) {
        this.view = view;
        // invalidate is false so a re-attached presenter reuses the cached answer instead of
        // calling the server again.
        load(false);
    }

    @Override
    public void load(boolean invalidate) {
        if (invalidate) {
            buzzObservable = null;
            buzzObservable = expoService.getBuzzForEventRx(eventId)
                    .replay()
                    .autoConnect();
        }
        if (view != null)
            view.setLoading(true);
        // The work runs on the io scheduler and results are delivered on the scheduler from
        // AndroidSchedulers.mainThread(); the view is only touched in those callbacks.
        subscriptions.add(buzzObservable.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (view != null) {
                        view.setLoading(false);
                        view.showBuzz((List) result.rootNode.result.payload);
                        saveBuzzCount(eventId, result.rootNode.result.count);
                        // Worked case: stored mark 12 and server count "10" leave the mark at 12,
                        // so 12 > 10 calls load(true); with count "15" saveBuzzCount raises the
                        // mark to 15 first and the test is false.
                        if (!invalidate && preferences.getInt2(eventId, "buzz_count_so_far") > Integer.parseInt(result.rootNode.result.count)) {
                            // reload a cached answer that holds fewer buzzes than stored; a fresh
                            // answer is shown as it is, else a withdrawn message reloads forever
                            load(true);
                        }
                    }
                }, (throwable) -> {
                    view.setLoading(false);
                    throwable.printStackTrace();
                    // An UnknownHostException only clears the spinner; other failures also show
                    // error 6101 at indefinite length.
                    if (!(throwable instanceof UnknownHostException)) {
                        view.showError(6101, Snackbar.LENGTH_INDEFINITE);
                    }
                }));
    }

    private void saveBuzzCount(String eventId, String count) {
        int buzzCount = Integer.parseInt(count);
        // Only a count above the stored one is written, so this step never lowers the mark.
        if (buzzCount > preferences.getInt2(eventId, "buzz_count_so_far")) {
            preferences.putInt2(eventId, "buzz_count_so_far", buzzCount)
                    .apply();
        }
    }

    @Override
    public void detach() {
        view = null;
        // clear() unsubscribes pending loads but leaves the composite usable for the next attach,
        // whereas unsubscribe() would make it reject later additions.
        subscriptions.clear();
    }

    @Override
    public void release() {
        // Drops the replaying chain and its cached answer; load(true) is the path that builds a
        // new one.
        buzzObservable = null;
    }
}
