package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListContract.SessionListPresenterBase;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListContract.SessionListView;

import android.os.Bundle;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter providing logic for the {@link SessionListView}.
 *
 * Handles:
 *    - Loading sessions from the database
 *    - Loading a track for a given track id
 *    - Loading a track from a given track object
 */
class SessionListPresenter implements SessionListPresenterBase {
	private final BriteDatabase database;
	SessionListView view;
	private Observable<List<Pair<String, Integer>>> sessionsSubscription;
	/**
	 * Starts as an empty subscription so onLoadStarted can unsubscribe before any track load was
	 * made.
	 */
	private Subscription trackSubscription = rx.subscriptions.Subscriptions.empty();
	/**
	 * A value of -1 means no date has been chosen yet, so the first scroll picks one.
	 */
	private int selectedIndex;

	SessionListPresenter(BriteDatabase database) {
    this.database = database;
    selectedIndex = -1;
		// The query stream is built at construction but only subscribed once a bundle with no keys
		// arrives.
		loadSessions();
  }

	@Override
	public void onLoadFinished(SessionListView view, Bundle bundle) {
		this.view = view;

		if (this.view != null) {
			// An empty bundle means the whole session list; "track" carries the object itself and
			// "trackid" needs a blocking lookup.
			if (bundle.keySet().size() == 0) {
				subscribeToTracks();
			} else if (bundle.containsKey("track")) {
				Track track = bundle.getParcelable("track");
				this.view.setTrack(track);
				this.view.showTrackHeader();
				this.view.setTitle(track.getName());
			} else if (bundle.containsKey("trackid")) {
				// This lookup runs on the calling thread until the first emission, and an error
				// yields null.
				Track track = loadTrack(bundle.getInt("trackid"));

				if (track == null) {
					this.view.showError();
					return;
				}

				this.view.setTrack(track);
				this.view.showTrackHeader();
				this.view.setTitle(track.getName());
			}
		}
	}

	@Override
	public void onLoadStarted() {
		// The view is dropped before unsubscribing so late callbacks see no view.
		view = null;
		trackSubscription.unsubscribe();
	}

	@Override
	public void onLoadReset() {}

	public void subscribeToTracks() {
		trackSubscription = sessionsSubscription.subscribe(LoadTracksAction.create(this));
	}

	/**
	 * Scrolls to the first date in the list that is less than a day old,
	 * or to the previously selected index once one is set.
	 * Falls back to the first date when a date cannot be parsed.
	 * @param sessionsByDay The original list of sessions grouped by date.
	 */
	public void scrollToToday(List<Pair<String, Integer>> sessionsByDay) {
    // Day labels must match this US-locale pattern, such as a weekday name, comma, day, month name
    // and year; otherwise parsing throws and the fallback applies.
    SimpleDateFormat format = new SimpleDateFormat("cccc', 'd' 'MMMM' 'yyyy", Locale.US);
    Date startDate;

    try {
        for (int i = 0; i < sessionsByDay.size(); i++) {
            startDate = format.parse(sessionsByDay.get(i).first);

            // Picks the first day that started less than 24 hours ago; later days also qualify,
            // because future dates give a negative difference.
            if (System.currentTimeMillis() - startDate.getTime() < android.text.format.DateUtils.DAY_IN_MILLIS) {
                // After the first choice, the stored index wins so the list does not jump on
                // reloads.
                if (selectedIndex == -1) {
                  view.scrollToPosition(i);
		              selectedIndex = i;
		              return;
		            } else {
		              view.scrollToPosition(selectedIndex);
		              return;
		            }
            }
        }
    } catch (ParseException e) {
        // A single unparseable label abandons the search and falls back to index 0 or the stored
        // choice.
        if (selectedIndex == -1) {
          view.scrollToPosition(0);
          selectedIndex = 0;
        }   else {
          view.scrollToPosition(selectedIndex);
	      }
    }
  }

  /**
   * Sets the selected Index
   * @param selectedIndex The new selected index.
   */
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }// End of setSelectedIndex method

	private Track loadTrack(int trackId) {
    com.squareup.sqldelight.SqlDelightStatement query = Track.factory.byId(trackId);

    // Builder results are built into a Track, errors become null, and only the first emission is
    // taken before blocking.
    return (Track) database.createQuery("Tracks", query.statement, query.args)
                   .mapToOneOrDefault(Track.builderCursorMapper, null)
                   .map(TrackIdMapper.getInstance())
                   .onErrorReturn(ErrorToNullTrack.getInstance())
                   .subscribeOn(Schedulers.io())
                   .take(1)
                   .toBlocking()
                   .first();
  }

	private void loadSessions() {
		// The query uses no arguments, so every row of the day grouping is returned.
		sessionsSubscription = database.createQuery("Session", Session.factory.createDatesQuery().statement, new String[0])
																 .map(CursorToSessionList.getInstance())
																 .take(1)
																 .subscribeOn(Schedulers.io())
																 .observeOn(AndroidSchedulers.mainThread())
																 .replay()
																 .autoConnect();
	}
}
