/*
 * Defines the view and presenter pair for an exhibitor list: the view takes a header, title and
 * booth ids and supplies a query bundle, and the presenter follows the item-loader lifecycle for
 * that view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public interface ExhibitorListContract {

    interface ExhibitorListView extends BundleSource {

        void showHeader(int type, String text);

        void showTitle(String title);

        void showBoothIds(int[] boothIds);

        void showPrimaryId(int boothId);

        void resetResults();
    }

    interface ExhibitorListPresenter extends ItemLoadListener<ExhibitorListView> {
    }
}
