package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import android.os.Bundle;

/**
 * Contract between {@link PressReleaseDetailActivity} and {@link PressReleaseDetailPresenter}: the
 * presenter loads the release and its exhibitor's booth, and stars or unstars that booth.
 */
public interface PressReleaseDetailContract {

    /**
     * The detail screen; getArguments holds "pressrelease" (a PressRelease) or "prid" (its id).
     */
    interface DetailView {

        /**
         * key is a localized-string id, such as the numbers PressReleaseDetailPresenter passes.
         */
        void showMessage(int key);

        /**
         * booth is null when no booth has the release's CoID.
         */
        void showRelease(PressRelease release, Booth booth);

        /**
         * Receives the booth as read back after a star change.
         */
        void updateBooth(Booth booth);

        Bundle getArguments();
    }

    /**
     * Binds to the view, loads what the arguments name and keeps the booth's star in the database.
     */
    interface Presenter {

        void attach(DetailView view, Bundle arguments);

        void detach();

        void setFavorite(Booth booth, boolean favorite);
    }
}
