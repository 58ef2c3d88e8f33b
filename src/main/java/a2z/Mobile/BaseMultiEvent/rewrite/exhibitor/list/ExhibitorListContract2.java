/*
 * Declares the two sides of the exhibitor list. The presenter gets load callbacks with its view
 * and handles search, paging and favorite changes. The view supplies a bundle of arguments and
 * shows items, the loading state, errors and single-row updates.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import java.util.List;

public interface ExhibitorListContract2 {
    String DEBOUNCE_MS = String.valueOf(200);

    interface ExhibitorListPresenter extends ItemLoadListener<ExhibitorListView> {

        void search(String keyword);

        void setFavorite(int position, Booth booth, boolean favorite);

        void loadPage(int nextOffset);
    }

    interface ExhibitorListView extends BundleSource {
        void setLoading(boolean loading);

        void showItems(List<Pair<Booth, Boolean>> items);

        void clearItems();

        void showError();

        void updateItem(int position, Pair<Booth, Boolean> pair);

        /**
         * loadMode tells the view which presenter mode (300 to 304) produced the result; keyword
         * is null when the result comes from loadBooths.
         */
        void showSearchResults(final List<Pair<Booth, Boolean>> result, final String keyword, final int loadMode);
    }
}
