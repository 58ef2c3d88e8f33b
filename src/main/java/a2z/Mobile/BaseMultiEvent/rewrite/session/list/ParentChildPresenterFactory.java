/*
 * Holds the dependencies for the parent-and-child list and builds a fresh ParentChildPresenter
 * each time the loader asks for callbacks. Presenters share the database, preferences, settings
 * and repository, but not their view or subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

public class ParentChildPresenterFactory implements CallbackProvider {
  private final BriteDatabase database;
  private final SharedPreferences dayPrefs;
  private final SharedPreferences expandedPrefs;
  private final int trackId;
  private final AppSettingsManager settings;
  private final SessionRepository repository;

  @Override
  public ItemLoadListener getCallbacks() {
    return newPresenter();
  }

  public ParentChildPresenterFactory(
          BriteDatabase database, SharedPreferences dayPrefs,
          SharedPreferences expandedPrefs, int trackId,
          AppSettingsManager settings, SessionRepository repository
  ) {
    this.database = database;
    this.dayPrefs = dayPrefs;
    this.expandedPrefs = expandedPrefs;
    this.trackId = trackId;
    this.settings = settings;
    this.repository = repository;
  }

  public ParentChildPresenter newPresenter() {
    // The presenter's constructor takes trackId second, before the two preference files, unlike
    // this factory's own argument order.
    return new ParentChildPresenter(database, trackId, dayPrefs, expandedPrefs, settings, repository);
  }
}
