/*
 * Declares the two sides of the video list screen: the presenter, a loader callback for VideoView
 * that can also filter by search text, and the view, which the presenter drives through the
 * refresh state, the result list and the error display.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import java.util.List;

public interface VideoContract {
    interface VideoPresenter extends ItemLoadListener<VideoView> {
        void search(String searchText);
    }

    interface VideoView extends BundleSource {
        void showRefreshing(boolean refreshing);
        void showLibraries(List<MediaLibrary> libraries);
        void showError();
    }
}
