/*
 * Pairs the track list presenter and view: the presenter takes the load lifecycle from
 * ItemLoadListener, and the view, also a BundleSource, takes the refresh state, the loaded tracks
 * or an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import java.util.List;

public interface TrackContract {

    interface TrackPresenter extends ItemLoadListener<TrackView> {

    }


    interface TrackView extends BundleSource {
        void setRefreshing(boolean isRefreshing);

        void showTracks(List<Track> tracks);

        void showError();
    }
}
