/*
 * Loads exhibitor categories from the event database and delivers them to the attached view,
 * either all of them or only those matching a keyword. Both paths share one cached Observable that
 * reads the table once, builds every row and replays the finished list to later subscribers.
 * attachView chooses the path from the last search text. onLoadStarted drops the view and cancels
 * pending searches. onLoadReset cancels everything and discards the cached Observable. Callbacks
 * check the view for null because results can arrive after it has been dropped.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ProductCategoryPresenterImpl implements ProductCategoryContract.Presenter {

    private final com.squareup.sqlbrite.BriteDatabase database;

    private Observable<List<ExhibitorCategory>> categoriesObservable;
    private rx.subscriptions.CompositeSubscription subscriptions;
    ProductCategoryContract.View2 view;
    private String searchQuery;
    /**
     * Starts as an empty subscription so onLoadReset can unsubscribe it even if no load ever ran.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    public ProductCategoryPresenterImpl(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
        categoriesObservable = null;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void loadCategories(boolean isManual) {
        if (view != null) {
            view.setRefreshing(true);
        }
        // With null text an existing Observable is kept as is, so a repeat load replays the cached
        // list without a new query.
        rebuildObservable(null);
        subscription = categoriesObservable.
                subscribe(CategoriesLoadedAction.create(this),
                        CategoriesErrorAction.create(this));
    }

    @Override
    public void search(String searchText) {
        // Cancels the previous search's subscription so an older, slower result cannot overwrite
        // this one.
        subscriptions.clear();
        // This runs before searchQuery is updated, so the new text is compared with the previous
        // search. For example, a previous "shoe" followed by "shoes" builds a new query, while the
        // same text again reuses the cached list.
        rebuildObservable(searchText);

        searchQuery = searchText;
        Subscription subscription = categoriesObservable.debounce(100L, TimeUnit.MILLISECONDS)
                .subscribe(SearchResultAction.create(this, searchText),
                        SearchErrorAction.create(this));
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(ProductCategoryContract.View2 viewMVP, Bundle extras) {
        view = viewMVP;
        // A stored search text, such as one typed before the view was dropped, is searched again
        // instead of loading every category.
        if (TextUtils.isEmpty(searchQuery))
            loadCategories(false);
        else
            search(searchQuery);
    }

    @Override
    public void onLoadStarted() {
        // The view is cleared first so that callbacks already in flight find it null and do
        // nothing.
        view = null;
        subscriptions.clear();
    }

    @Override
    public void onLoadReset() {
        subscription.unsubscribe();
        // After this the composite is unsubscribed, and RxJava then unsubscribes at once any
        // subscription later added to it.
        subscriptions.unsubscribe();
        // Cleared so the next load or search builds a fresh query instead of replaying the old
        // list.
        categoriesObservable = null;
    }

    private void rebuildObservable(String searchText) {
        com.squareup.sqlbrite.QueryObservable query;
        if (TextUtils.isEmpty(searchText)) {
            // Empty or null text selects every category.
            query = database.createQuery("ExhibitorCategory", ExhibitorCategory.factory.selectAll().statement, new String[0]);
        } else {
            // The text is lower-cased and trimmed, so " Shoes " and "shoes" run the same query.
            // The same keyword fills both arguments of selectByKeyword.
            String search = searchText.toLowerCase().trim();
            com.squareup.sqldelight.SqlDelightStatement sqlSet = ExhibitorCategory.factory.selectByKeyword(search, search);
            query = database.createQuery("ExhibitorCategory", sqlSet.statement, sqlSet.args);
        }

        // the observable is only rebuilt when missing or when the search text changed
        if (categoriesObservable == null ||
                (searchText != null && !searchText.equals(searchQuery))) {
            // Only the first query result is taken, so later table changes push nothing. The row
            // list is split into builders, each builder is built, and the results are gathered
            // into one list. replay().autoConnect() starts the query on the first subscription and
            // replays the list to each later subscriber without querying again. Work is subscribed
            // on the io scheduler and delivered on the Android main thread.
            categoriesObservable = query
                    .mapToList(ExhibitorCategory.builderCursorMapper)
                    .take(1)
                    .flatMap(CategoryListFlattener.getInstance())
                    .map(CategoryKeyFunc.getInstance())
                    .toList()
                    .take(1)
                    .replay()
                    .autoConnect()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    }

}
