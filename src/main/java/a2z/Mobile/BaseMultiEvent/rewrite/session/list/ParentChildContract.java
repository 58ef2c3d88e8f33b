package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

/**
 * A contract class managing the contract between the {@link ParentChildView} and
 * {@link ParentChildPresenter} classes.
 */
public interface ParentChildContract {

    /**
     * Interfacer Defining the requirements of the {@link ParentChildPresenter}
     */
    interface ParentChildPresenterBase extends ItemLoadListener<ParentChildView> {
      /**
       * A childPosition of -1 marks a parent row.
       */
      void onSessionChecked(int groupPosition, int childPosition, Session session, boolean isChecked);
    }

    /**
     * Interface defining the requirements of the {@link ParentChildView}
     */
    interface ParentChildView extends BundleSource {
      /**
       * The presenter drives the refresh indicator around every load.
       */
      default void setRefreshing(boolean isRefreshing) { onRefreshChanged(isRefreshing); }
      void showLoading();
      /**
       * Replaces the whole list, whereas the update methods change one row after a favorite
       * toggle.
       */
      void showSessions(List<ParentSession> sessionList);
      void showError();
      default void updateParent(int position, ParentSession parentSession) { replaceParent(position, parentSession); }
      default void updateChild(int parentPosition, int childPosition, Session session) { replaceSession(parentPosition, childPosition, session); }

      /**
       * The list screen's own names for the calls above; it also hears when loading ends and can
       * hide its search action.
       */
      void onRefreshChanged(boolean refreshing);
      void onLoadingFinished();
      void hideSearch();
      void replaceParent(int position, ParentSession parentSession);
      void replaceSession(int parentPosition, int childPosition, Session session);
    }

}// End of ParentChildContract interface
