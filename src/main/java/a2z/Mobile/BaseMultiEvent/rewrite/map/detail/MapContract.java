/*
 * Declares the two sides of the map screen: a presenter that loads a map for an event code,
 * optionally with one booth, and shows, searches and selects booths; and a view that shows a booth
 * or a message and restores saved state. The presenter is a BundleSource and the view is an
 * ItemLoadListener of it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import java.util.List;

public interface MapContract {

  interface MapPresenter extends BundleSource {

    void showBooths(List<Booth> booths);

    void loadMap(Map map, String eventCode);

    void loadMapWithBooth(Map map, String eventCode, Booth booth);

    void searchBooths(String query);

    /**
     * @param index position in adapter
     * @param booth current booth
     */
    void selectBooth(int index, Booth booth);

  }

  interface MapView extends ItemLoadListener<MapPresenter> {

    void showBooth(Booth booth);

    void restoreState(Bundle savedBundle);

    void showMessage(String message);

  }

}
