/*
 * Pairs the product type presenter, a loader listener for the type view with no methods of its
 * own, with the view it drives, which clears results, toggles loading and shows a list of product
 * types.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

import java.util.List;

class ProductTypeContract {

    interface ProductTypePresenter extends ItemLoadListener<ProductTypeView> {
    }

    interface ProductTypeView extends BundleSource {
        void clearResults();

        void setLoading(boolean isLoading);

        void showTypes(List<ProductType> list);
    }
}
