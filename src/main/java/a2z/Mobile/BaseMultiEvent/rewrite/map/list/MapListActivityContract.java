/*
 * Contract between the map list activity and its presenter: the view can open a map, set up its
 * drawer and populate its menu, and it also extends BundleSource. The presenter is an
 * ItemLoadListener typed to that view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

public interface MapListActivityContract {
    public interface MapListActivityView extends BundleSource {
        void openMap(Map map);

        void setupDrawer();

        void populateMenu();
    }

    /**
     * ItemLoadListener typed to the map list activity as its view.
     */
    public interface MapListActivityPresenter extends ItemLoadListener<MapListActivityView> {
    }
}
