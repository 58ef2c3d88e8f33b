/*
 * Pairs the session detail screen with its presenter. The presenter receives the view through its
 * load callbacks and pushes sessions, errors and pages back into it. Snackbars are requested by
 * resource id, and pages are opened by a page id plus a URL.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

public interface SessionDetailContract {

    interface SessionDetailView extends BundleSource {
        void showErrorSnackbar(int resId);

        void bindSession(Session session);

        void openContentPage(String id, String contentUrl);

        void showNotFound();
    }

    interface SessionDetailPresenter extends ItemLoadListener<SessionDetailView> {
        void setFavorite(Session session, boolean isFav);

        void openQnA(Session session, AppSettingsManager appSettingsManager);

        void openRating(Session session, AppSettingsManager appSettingsManager);

        void refreshSession(Session session);
    }
}
