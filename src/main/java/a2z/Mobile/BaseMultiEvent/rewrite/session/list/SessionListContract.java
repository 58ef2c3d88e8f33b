package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * Splits the date-grouped session list into what the screen shows and what the presenter reacts
 * to.
 */
public interface SessionListContract {
	interface SessionListView extends BundleSource {
		void setTitle(String title);
		void showTrackHeader();
		void setTrack(Track track);
		/**
		 * Each pair holds a day label and the integer read from the same row.
		 */
		void showDates(List<Pair<String, Integer>> sessionsByDay);
		void scrollToPosition(int position);
		void showError();
	}

	/**
	 * Adds nothing beyond loader lifecycle callbacks.
	 */
	interface SessionListPresenterBase extends ItemLoadListener {}
}
