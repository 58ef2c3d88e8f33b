/*
 * Declares the view and presenter roles for the event list screen. The presenter is an
 * ItemLoadListener bound to View2. It reacts to filters, tabs, searches, paging, refreshes and
 * favorite or download changes by pushing loading state, event lists and single-event updates back
 * through View2.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

interface EventListContract {

    interface View2 extends BundleSource {

        void showLoading(boolean loading);
        /**
         * Delivers a list together with paging state: whether more pages exist and how many have
         * been loaded so far.
         */
        void showTabEvents(List<ChirpeEvent> events, boolean hasMore, int pagesLoaded);
        void updateEvent(ChirpeEvent event, boolean favorited);
        void showEvents(List<ChirpeEvent> events);
    }

    interface Presenter extends ItemLoadListener<View2> {

        void changeFilter(String filter);
        void openEvent(ChirpeEvent event);
        void setFavorite(ChirpeEvent event, boolean favor);
        void setDownloaded(ChirpeEvent event, boolean downloaded);
        /**
         * Records whether the event's data was synced, i.e. whether it counts as downloaded.
         */
        void setEventSynced(ChirpeEvent event, boolean synced);
        void loadEvents();
        void refresh();
        void search(String s);
        void selectTab(int tabId);
    }
}
