/*
 * Loads parent sessions with their child sessions for the list screen and handles favorite
 * toggles. onLoadFinished attaches the view and uses the bundle to choose a full load or a load
 * filtered by track. Both kinds of load run the repository query on an io thread and deliver to
 * main-thread consumers that read this presenter's package-private fields. onLoadStarted detaches
 * the view and cancels pending loads, so consumers that check view skip their update in between. A
 * favorite toggle writes to the database, re-reads the changed parent or child, replaces that row
 * and syncs the itinerary.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.ParentChildContract.ParentChildPresenterBase;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.ParentChildContract.ParentChildView;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the {@link ParentChildView}, loading parent and child sessions.
 */
class ParentChildPresenter implements ParentChildPresenterBase {
  /**
   * Read directly by the consumer and mapper classes, along with the two preference files and the
   * repository.
   */
  final BriteDatabase database;
  private final int trackId;
  private final boolean expandedMode;
  /**
   * Null until onLoadFinished and again after onLoadStarted.
   */
  ParentChildView view;
  final SharedPreferences dayPrefs;
  final SharedPreferences expandedPrefs;
  SessionRepository repository;
  private CompositeSubscription subscriptions;

  ParentChildPresenter(BriteDatabase database, int trackId, SharedPreferences dayPrefs,
                              SharedPreferences expandedPrefs, AppSettingsManager settings,
                              SessionRepository repository) {
    this.database = database;
    this.trackId = trackId;
    this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);
    this.dayPrefs = dayPrefs;
    this.expandedPrefs = expandedPrefs;
    this.repository = repository;
    // True only when the SessionListDisplay setting is exactly "parentChildExpanded" or
    // "parentChildIndividually"; any other value, including null, gives false. It is passed to
    // every session query.
    expandedMode = "parentChildExpanded".equals(settings.getSetting("SessionListDisplay")) ||
                   "parentChildIndividually".equals(settings.getSetting("SessionListDisplay"));
  }// End of the ParentChildPresenter constructor

  @Override
  public void onLoadFinished(ParentChildView view, Bundle bundle) {
    this.view = view;

    // An empty bundle loads by the trackId given at construction. "track" takes the id from the
    // parcelled Track, and "trackid" takes it from an int. A bundle holding neither key starts no
    // load.
    if (bundle.keySet().size() == 0) {
      loadSessions(false, trackId);
    } else if (bundle.containsKey("track")) {
      view.showLoading();
      Track currentTrack = bundle.getParcelable("track");

      loadSessionsByTrack(currentTrack.getId());
    } else if (bundle.containsKey("trackid")) {
      view.showLoading();
      loadSessionsByTrack(bundle.getInt("trackid"));
    }
  }// End of onLoadFinished method

  @Override
  public void onLoadStarted() {
    view = null;
    // clear() unsubscribes pending loads but keeps the composite usable for the next load.
    subscriptions.clear();
  }

  @Override
  public void onLoadReset() {
    SubscriptionUtils.unsubscribeSafely(subscriptions);
  }

  private Observable<List<ParentSession>> fetchSessions(int sortType, int trackId) {
    // subscribeOn(io) runs the query off the main thread, and observeOn(mainThread) delivers
    // results where the view may be touched.
    return repository.querySessionsByMode(database, sortType, trackId, expandedMode)
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribeOn(Schedulers.io());
  }// End of fetchSessions method

  /**
   * Loads all sessions for the current event.
   */
  public void loadSessions(boolean coldStart, int trackId) {
    if (view != null) view.setRefreshing(true);
    // Cancels any earlier load so only the newest result reaches the view.
    subscriptions.clear();
    subscriptions.add(fetchSessions(333, trackId)
                    .subscribe(LoadParentChildAction.create(this), ParentChildErrorAction.create(this))
    );
  }// End of the loadSessions method

  /**
   * Loads all sessions from the current event for the given track id.
   * @param trackId The id of the desired track.
   */
  public void loadSessionsByTrack(int trackId) {
    // Calls the view without a null check, so onLoadFinished must already have set it.
    view.setRefreshing(true);
    subscriptions.clear();
    subscriptions.add(fetchSessions(334, trackId)
                    .subscribe(ParentChildListAction.create(this), ParentChildErrorHandler.create(this))
    );
  }// End of loadSessionsByTrack method

  @Override
  public void onSessionChecked(int groupPosition, int childPosition,
                               Session session, boolean isChecked) {
    // -1 marks the parent row itself, and the write is followed by re-reading the ParentSession.
    // Any other value re-reads the child Session at that position.
    if (childPosition == -1) {
      // Set favorite on device
      repository.setFavoriteOnDevice(database, session, isChecked)
                .flatMap(ParentExpandMapper.create(this, session))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ParentExpandAction.create(this, groupPosition),
                   PrintStackTraceErrorAction.getInstance()
                );
    } else {
      repository.setFavoriteOnDevice(database, session, isChecked)
                .flatMap(ChildToggleMapper.create(this, session))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChildToggleAction.create(this, groupPosition, childPosition),
                   PrintStackTraceAction.getInstance()
                );
    }// End of session favorite if/else
  }// End of the onSessionChecked method
}// End of the ParentChildPresenter class
