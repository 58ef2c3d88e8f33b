/*
 * Drives the press release list screen with a cached RxJava stream that reads all press releases
 * once from the database in the chosen order. Load subscribes the load callbacks to that stream,
 * and search subscribes a filtering pipeline to it. One query result is shared and reused until
 * the sort mode changes, a refresh is forced or release drops it. The callback classes read the
 * package-private view and sortMode fields. attachView sets the view and detach nulls it, so
 * callbacks check for null first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.PressReleaseSortField;

import android.os.Bundle;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class PressReleaseListPresenter implements PressReleaseListContract.Presenter {

    /**
     * Package-private so the callback actions can read it; null while detached.
     */
    PressReleaseListContract.View view;

    private final BriteDatabase database;

    /**
     * Order of the cached stream, starting as company; the callbacks push it back to the view
     * after each result.
     */
    PressReleaseSortField sortMode;

    /**
     * Cached one-shot query stream; null means setupObservable must build a new one.
     */
    private Observable<List<PressRelease>> pressReleases;

    private CompositeSubscription searchSubscription;

    private CompositeSubscription loadSubscription;

    /**
     * Raw last search text, kept so attachView can rerun the search.
     */
    private String query;

    PressReleaseListPresenter(BriteDatabase database) {
        this.database = database;
        sortMode = PressReleaseSortField.COMPANY;
        pressReleases = null;
        searchSubscription = SubscriptionUtils.orEmpty(searchSubscription);
        loadSubscription = SubscriptionUtils.orEmpty(loadSubscription);
    }

    @Override
    public void load(final boolean forceRefresh) {
        // Requires an attached view, which is used here without a null check.
        view.setLoading(true);

        // The stream is only rebuilt when none is cached; this call never changes the sort mode,
        // so the cached stream is reused unless a refresh is forced.
        if (forceRefresh) {
            pressReleases = null;
        }
        setupObservable(sortMode);

        // Clearing first drops any earlier load subscription, so only the newest one reaches the
        // view.
        loadSubscription.clear();
        loadSubscription.add(pressReleases.subscribe(
                LoadSuccessAction.create(this),
                LoadErrorAction.create(this)));
    }

    @Override
    public void setSortMode(PressReleaseSortField sortMode) {
        // Must run before the field is updated, because setupObservable compares the stored mode
        // with the new one; swapped, a new order would never rebuild the stream.
        setupObservable(sortMode);
        this.sortMode = sortMode;
    }

    @Override
    public PressReleaseSortField getSortMode() {
        return sortMode;
    }

    @Override
    public void search(String query) {
        this.query = query;
        // query must not be null. Lowercasing and trimming make the filter's plain contains check
        // case-insensitive: "  Acme " becomes "acme" and matches a company named "ACME Corp".
        final String lowerQuery = query.toLowerCase().trim();

        setupObservable(sortMode);

        searchSubscription.clear();
        // The source emits one list and completes because of take(1). This pipeline splits that
        // list into items, keeps the matches and gathers them into one list, so each search
        // delivers a single result list.
        searchSubscription.add(pressReleases
                .debounce(100, TimeUnit.MILLISECONDS)
                .flatMap(ToObservableFunc.getInstance())
                .filter(SearchFilterFunc.create(lowerQuery))
                .toList()
                .subscribe(
                        SearchSuccessAction.create(this, lowerQuery),
                        SearchErrorAction.create(this)
                )
        );
    }

    @Override
    public void attachView(PressReleaseListContract.View view, Bundle bundle) {
        this.view = view;
        // Restore the last search, or show the full list when there was none
        if (TextUtils.isEmpty(query)) {
            load(false);
        } else {
            search(query);
        }
    }

    @Override
    public void detach() {
        // clear, unlike unsubscribe, leaves both composites usable for the next attachView.
        view = null;
        searchSubscription.clear();
        loadSubscription.clear();
    }

    @Override
    public void release() {
        // After unsubscribe, a CompositeSubscription unsubscribes anything added later at once, so
        // load or search results after release never reach the callbacks.
        loadSubscription.unsubscribe();
        searchSubscription.unsubscribe();
        pressReleases = null;
    }

    private void setupObservable(PressReleaseSortField sortMode) {

        // Rebuilds when nothing is cached or the requested order differs from the stored one; a
        // mode matching no case leaves the cache as it is.
        if (pressReleases == null || !this.sortMode.equals(sortMode)) {
            switch (sortMode) {
                case COMPANY:
                    // take(1) keeps only the query's first result instead of following table
                    // changes. replay().autoConnect() runs the query on the first subscriber and
                    // replays its result to later ones. Work starts on the io scheduler and
                    // results arrive on the Android main thread.
                    pressReleases = database.createQuery("PressRelease", PressRelease.FACTORY.sortedByCompany().statement).mapToList(PressRelease.MAPPER).take(1)
                            .replay().autoConnect()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                    break;
                case PRESS_RELEASE:
                    pressReleases = database.createQuery("PressRelease", PressRelease.FACTORY.sortedByPressRelease().statement).mapToList(PressRelease.MAPPER).take(1)
                            .replay().autoConnect()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                    break;
                case DATE:
                    pressReleases = database.createQuery("PressRelease", PressRelease.FACTORY.sortedByDate().statement).mapToList(PressRelease.MAPPER).take(1)
                            .replay().autoConnect()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
            }
        }
    }
}
