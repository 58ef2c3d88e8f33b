/*
 * Declares the two sides of the itinerary screen. The presenter receives load callbacks for a
 * View2 and applies a checked or unchecked session. The view is driven by the presenter to show,
 * add, remove or clear itinerary rows and to restore scroll state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

public interface ItineraryContract {

    interface Presenter extends ItemLoadListener<View2> {
        /**
         * A track of -1 marks a top-level row at position. Any other value is the child index
         * within that row.
         */
        void updateSession(int position, int track, Session session, boolean isChecked);
    }

    interface View2 extends BundleSource {
        void setRefreshing(boolean refreshing);
        void showItems(List<ItineraryItem> items);
        void removeItem(int position);
        void onEmpty();
        void clearItems();
        void restoreLayout();
        void addItem(int position, ItineraryItem item, int track);
    }
}
