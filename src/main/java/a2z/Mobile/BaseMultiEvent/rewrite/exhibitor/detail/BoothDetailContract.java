package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Contract between the exhibitor profile screen and its presenter.
 */
public interface BoothDetailContract {

    /**
     * Implemented by the screen; the bundle holds "booth" (a parcelled booth) or "boothid".
     */
    interface BoothDetailView extends BundleSource {
        /**
         * Shows the localized message with this string id.
         */
        void setContactId(int stringId);

        /**
         * A null booth means none was found.
         */
        void showBooth(Booth booth);

        /**
         * Opens the appointment screen for a new meeting with the booth.
         */
        void showAppointment(Appointment appointment);

        /**
         * Called when a booth was requested by id but no matching row exists.
         */
        void showNotFound();
    }

    /**
     * The view and its bundle arrive through ItemLoadListener's attachView; detachView undoes it.
     */
    interface BoothDetailPresenter extends ItemLoadListener<BoothDetailView> {
        /**
         * Drops the view and stops pending work.
         */
        void detachView();

        /**
         * Reads the booth again and shows it.
         */
        void refresh(Booth booth);

        /**
         * Stores the flag, then shows the booth as read back; setting a favourite also shows a
         * message.
         */
        void setFavorite(Booth booth, boolean favorite);

        void setVisited(Booth booth, boolean visited);

        /**
         * Builds a new, unsaved meeting with the booth and hands it to showAppointment.
         */
        void scheduleMeeting(Booth booth);
    }
}
