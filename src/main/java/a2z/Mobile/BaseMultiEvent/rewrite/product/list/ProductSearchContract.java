/*
 * Declares both sides of product search: a presenter that is a loader listener for the search view
 * and also takes query strings, and a view that clears results, shows loading and displays
 * products.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

import java.util.List;

public interface ProductSearchContract {

    public interface ProductSearchPresenter extends ItemLoadListener<ProductSearchView> {
        void search(String query);
    }

    public interface ProductSearchView extends BundleSource {
        void resetResults();

        void setLoading(boolean isLoading);

        /**
         * The presenter passes a null keyword for the unfiltered list and the query string for
         * search results.
         */
        void showProducts(List<Product> products, String keyword);
    }
}
