package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.f_2;
import rx.m;
import rx.schedulers.Schedulers;

/**
 * Loads categories from the event database, either all of them or filtered by keyword. Only the
 * newest search stays subscribed.
 */
public class ProductCategoryPresenterImpl implements ProductCategoryContract.Presenter {

    private final com.squareup.b.b_2 database;

    private f_2<List<ExhibitorCategory>> categoriesObservable;
    private rx.h.b_2 subscriptions;
    ProductCategoryContract.View2 view;
    private String searchQuery;
    private m subscription = rx.h.e.a();

    public ProductCategoryPresenterImpl(com.squareup.b.b_2 database) {
        this.database = database;
        categoriesObservable = null;
        this.subscriptions = new rx.h.b_2();
    }

    public void loadCategories(boolean isManual) {
        if (view != null) {
            view.setRefreshing(true);
        }
        // Passing null rebuilds the stream only when none exists yet, so an earlier search stream
        // may be reused here.
        rebuildObservable(null);
        subscription = categoriesObservable.
                a(CategoriesLoadedAction.create(this),
                        CategoriesErrorAction.create(this));
    }

    @Override
    public void search(String searchText) {
        // The previous search is dropped before a new one starts, so older results cannot
        // overwrite newer ones.
        subscriptions.a();
        rebuildObservable(searchText);

        // searchQuery is set after rebuildObservable, because that method compares the new text
        // with the old one.
        searchQuery = searchText;
        m subscription = categoriesObservable.d(100L, TimeUnit.MILLISECONDS)
                .a(SearchResultAction.create(this, searchText),
                        SearchErrorAction.create(this));
        subscriptions.a(subscription);
    }

    @Override
    public void attachView(ProductCategoryContract.View2 viewMVP, Bundle extras) {
        view = viewMVP;
        // When the view comes back, the last search is run again, or everything is loaded if there
        // was no search.
        if (TextUtils.isEmpty(searchQuery))
            loadCategories(false);
        else
            search(searchQuery);
    }

    @Override
    public void onLoadStarted() {
        view = null;
        subscriptions.a();
    }

    @Override
    public void onLoadReset() {
        subscription.unsubscribe();
        subscriptions.unsubscribe();
        categoriesObservable = null;
    }

    private void rebuildObservable(String searchText) {
        com.squareup.b.c query;
        if (TextUtils.isEmpty(searchText)) {
            query = database.a("ExhibitorCategory", ExhibitorCategory.factory.selectAll().a, new String[0]);
        } else {
            // The keyword is lower-cased and trimmed, and passed for both arguments of the keyword
            // query.
            String search = searchText.toLowerCase().trim();
            com.squareup.c.d sqlSet = ExhibitorCategory.factory.selectByKeyword(search, search);
            query = database.a("ExhibitorCategory", sqlSet.a, sqlSet.b);
        }

        // the observable is only rebuilt when missing or when the search text changed
        if (categoriesObservable == null ||
                (searchText != null && !searchText.equals(searchQuery))) {
            // The query rows become builders, which are then flattened, built one by one and
            // gathered into a list.
            categoriesObservable = query
                    .b(ExhibitorCategory.builderCursorMapper)
                    .b(1)
                    .e(CategoryListFlattener.getInstance())
                    .f(CategoryKeyFunc.getInstance())
                    .l()
                    .b(1)
                    .i()
                    .m()
                    .a(rx.a.b.a_2.a())
                    .b(Schedulers.io());
        }
    }

}
