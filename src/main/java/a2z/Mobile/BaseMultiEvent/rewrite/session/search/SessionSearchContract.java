/*
 * Defines both sides of session search: the view shows results, refresh state and snackbars, swaps
 * single rows in place and supplies a Bundle. The presenter, as an ItemLoadListener of that view,
 * runs searches and itinerary toggles.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

public interface SessionSearchContract {
    interface SessionSearchView extends BundleSource {
        void setSearchIconified(boolean iconified);
        void showSearchResults(List<ParentSession> sessions, String keyword);
        void setRefreshing(boolean refreshing);
        void showSnackbar(int localeKey, int duration);

        /**
         * Positions refer to the view's current list; the update replaces the row at that index.
         */
        void replaceParentSession(int groupPosition, ParentSession updatedSession);

        void replaceSession(int groupPosition, int childPosition, Session updatedSession);
    }

    interface SessionSearchPresenter extends ItemLoadListener<SessionSearchView> {
        void search(String keyword);

        /**
         * In SessionSearchPresenterImpl a childPosition of -1 marks a group row; other values
         * index that group's children.
         */
        void toggleItinerary(int groupPosition, int childPosition, Session session, boolean isChecked);
    }
}
