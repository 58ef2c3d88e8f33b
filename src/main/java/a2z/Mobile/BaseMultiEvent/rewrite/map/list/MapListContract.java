/*
 * Contract for the map list fragment: the view shows a list of maps, switches its refresh
 * indicator and is told when loading completes. The presenter is an ItemLoadListener typed to that
 * view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import java.util.List;

public interface MapListContract {
    interface MapListView extends BundleSource {

        void onLoadComplete();

        void showMaps(List<Map> maps);

        void setRefreshing(boolean refreshing);
    }

    interface MapListPresenter extends ItemLoadListener<MapListView> {
    }
}
