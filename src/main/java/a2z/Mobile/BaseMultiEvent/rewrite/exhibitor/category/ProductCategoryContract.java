/*
 * Ties the category screen's view and presenter together. The view can toggle a refresh indicator,
 * show a list along with the search text that produced it, or show an empty state. The presenter
 * adds keyword search to the load lifecycle it inherits.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

public interface ProductCategoryContract {
    interface View2 extends BundleSource {
        void setRefreshing(boolean active);

        void showCategories(List<ExhibitorCategory> items, String search);

        void showEmpty();
    }

    interface Presenter extends ItemLoadListener<View2> {
        void search(String searchText);
    }
}
