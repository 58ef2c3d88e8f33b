/*
 * Defines how the product detail presenter and its view talk to each other. The presenter loads
 * data and updates booth favorites, and the view receives a product with its booth and type name,
 * a single booth, or a message resource.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Product;

public interface ProductDetailContract {
    interface ProductDetailPresenter extends ItemLoadListener<ProductDetailView> {
        void setBoothFavorite(Booth booth, boolean favorite);
    }

    interface ProductDetailView extends BundleSource {
        void showMessage(int res);

        void showBooth(Booth booth);

        void showProduct(Product product, Booth booth, String productTypeName);
    }
}
