package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import android.net.Uri;

import java.util.List;

/**
 * Contract between the photo booth screen and its presenter.
 */
public interface PhotoBoothContract {

    interface View2 extends BundleSource {

        /**
         * True while the event's photos are being fetched; drives the pull-to-refresh spinner.
         */
        void setThumbnailsLoading(boolean loading);

        /**
         * The event's photos, newest first.
         */
        void showThumbnails(List<String> thumbnailUrls);

        /**
         * True shows the empty text in place of the my-photos list.
         */
        void showMyPhotosEmpty(boolean empty);

        /**
         * The photos this device uploaded, newest first.
         */
        void showMyPhotos(List<String> thumbnailUrls);

        /**
         * Called when my photos arrive while an upload is running.
         */
        void showUploadedPhoto();

        /**
         * The frame image of the booth's settings.
         */
        void setSquareImageUrl(String url);

        void setCaptionHashtag(String hashtag);

        /**
         * Ends the progress bar the activity shows when an upload starts.
         */
        void hideUploadProgress();

        void onPhotoUploaded();
    }

    interface Presenter extends ItemLoadListener<View2> {

        /**
         * Starts listening for the data the view shows; refreshList calls it again after clearing
         * the presenter's subscriptions.
         */
        void subscribeToData();

        /**
         * Uploads the photo at the file URI and e-mails it to the signed-in contact.
         */
        void uploadPhoto(Uri uri);
    }
}
