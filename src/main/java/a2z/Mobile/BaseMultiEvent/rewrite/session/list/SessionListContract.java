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
		default void setTitle(String title) { setSubtitle(title); }
		default void showTrackHeader() { hideTabs(); }
		default void setTrack(Track track) { showTrack(track); }
		/**
		 * Each pair holds a day label and the integer read from the same row.
		 */
		default void showDates(List<Pair<String, Integer>> sessionsByDay) { showSessionTabs(sessionsByDay); }
		default void scrollToPosition(int position) { selectTab(position); }
		default void showError() { showErrorAndFinish(); }

		/**
		 * The screen's own names for the calls above: a track name goes in the subtitle, a track
		 * hides the day tabs, and a failed track lookup closes the screen.
		 */
		void setSubtitle(String subtitle);
		void hideTabs();
		void showTrack(Track track);
		void showSessionTabs(List<Pair<String, Integer>> tabs);
		void selectTab(int position);
		void showErrorAndFinish();
	}

	/**
	 * Adds nothing beyond loader lifecycle callbacks.
	 */
	interface SessionListPresenterBase extends ItemLoadListener<SessionListView> {}
}
