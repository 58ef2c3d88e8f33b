/*
 * Loads MediaLibrary rows from the event database and pushes them to the attached VideoView,
 * either all of them or only those matching a search text. queryLibraries builds a one-shot,
 * shared observable for the current text; loadLibraries and search each subscribe to it under
 * their own CompositeSubscription, with their own result and error actions. attach stores the view
 * and repeats the last search if there is one, or else loads everything; onLoadStarted detaches
 * the view and drops the running subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class VideoListPresenter implements VideoContract.VideoPresenter {

    private final com.squareup.sqlbrite.BriteDatabase database;
    /**
     * Pipeline kept for the last queried text; its single result is replayed to later subscribers
     * until the pipeline is rebuilt or reset.
     */
    private Observable<List<MediaLibrary>> libraries;
    /**
     * Last search text, which attach uses to restore the search instead of running a full load.
     */
    private String query;
    private CompositeSubscription searchSubscription;
    private CompositeSubscription subscription;
    /**
     * Read by the result and error actions, which skip their work while it is null.
     */
    VideoContract.VideoView view;

    VideoListPresenter(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
        libraries = null;
        searchSubscription = SubscriptionUtils.orEmpty(searchSubscription);
        subscription = SubscriptionUtils.orEmpty(subscription);
    }

    @Override
    public void attach(VideoContract.VideoView view, Bundle savedInstanceState) {
        this.view = view;

        if (TextUtils.isEmpty(query)) {
            loadLibraries(false);
        } else {
            search(query);
        }
    }

    @Override
    public void onLoadStarted() {
        view = null;
        // clear unsubscribes the current work but leaves both composites usable for later adds.
        subscription.clear();
        searchSubscription.clear();
    }

    @Override
    public void onLoadReset() {
        libraries = null;
        // After unsubscribe, the composite unsubscribes at once anything that is added to it
        // later.
        subscription.unsubscribe();
    }

    private void queryLibraries(String text) {
        com.squareup.sqlbrite.QueryObservable libraryQuery;

        if (TextUtils.isEmpty(text)) {
            libraryQuery = database.createQuery(
                    "MediaLibrary",
                    MediaLibrary.MediaLibraryQuery.all().statement,
                    new String[0]
            );
        } else {
            // The text is lowercased and trimmed, so " Keynote " becomes "keynote", and it is
            // passed as both search arguments.
            String safeText = text.toLowerCase().trim();
            com.squareup.sqldelight.SqlDelightStatement filter =
                    MediaLibrary.MediaLibraryQuery.search(safeText, safeText);

            libraryQuery = database.createQuery(
                    "MediaLibrary",
                    filter.statement,
                    filter.args
            );
        }

        // The observable is only rebuilt when none exists yet or the search text changed
        if (libraries == null || text != null && !text.equals(query)) {
            // mapToList emits a list on each table change, and take(1) keeps only the first one;
            // flatMap and map turn it into built items and toList collects them again. replay with
            // autoConnect shares that one result with every subscriber, and the first subscription
            // starts the query on the io scheduler.
            libraries = libraryQuery
                    .mapToList(MediaLibrary.MEDIA_LIBRARY_MAPPER)
                    .take(1)
                    .flatMap(IterableFlattener.getInstance())
                    .map(MediaIdMapper.getInstance())
                    .toList()
                    .take(1)
                    .replay()
                    .autoConnect()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

    /**
     * Loads all video libraries for an event
     */
    public void loadLibraries(boolean forceUpdate) {
        // A view must be attached here, because showRefreshing is called without a null check.
        view.showRefreshing(true);
        // A null text selects the all-rows query when the pipeline has to be built.
        queryLibraries(null);

        // The previous subscription is dropped first, so only one load delivers results.
        subscription.clear();
        subscription.add(libraries
                .subscribe(ListResultsAction.create(this),
                        ListErrorAction.create(this)));
    }

    /**
     * Searches all video libraries for an event
     * @param searchQuery Search term
     */
    @Override
    public void search(String searchQuery) {
        queryLibraries(searchQuery);
        // query is updated only after queryLibraries, so the rebuild check there still compares
        // against the previous text.
        query = searchQuery;

        searchSubscription.clear();
        searchSubscription
                .add(libraries.subscribe(SearchResultsAction.create(this), SearchErrorAction.create(this)));
    }
}
