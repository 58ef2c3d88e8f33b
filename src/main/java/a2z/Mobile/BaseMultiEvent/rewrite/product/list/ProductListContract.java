/*
 * Defines the two roles of the product list screen. The presenter receives load callbacks. The
 * view supplies a bundle and accepts commands for tabs, subtitles and tab selection.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;

public interface ProductListContract {

    interface ProductListPresenter extends ItemLoadListener<ProductListView> {

    }

    interface ProductListView extends BundleSource {
        void showTabs(int[] titles, ProductType productType);
        void showTypeTabs(String[] titles, ProductType productType);
        void hideTabs();
        void setSubtitleRes(int titleRes);
        void setSubtitle(String titleRes);
        void selectTab(int selectedTab);
    }

}
