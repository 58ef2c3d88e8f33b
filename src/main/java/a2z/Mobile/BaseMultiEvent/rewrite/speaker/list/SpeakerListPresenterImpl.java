package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Loads speakers from the database and filters them for search, delivering results to the view.
 */
public class SpeakerListPresenterImpl implements SpeakerListContract.Presenter {

  private final com.squareup.b.b_2 database;
  SpeakerListContract.View view;
  private f_2<List<SessionSpeaker>> speakersObservable;
  /**
   * Every subscription goes in here so one call can drop them all when the view detaches.
   */
  private rx.h.b_2 subscriptions;

  SpeakerListPresenterImpl(com.squareup.b.b_2 database) {
    this.database = database;
    // The field is still null at this point, so this relies on orEmpty returning a usable
    // container.
    this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);

    // The query chain is built once and reused by both loading and searching.
    buildSpeakersObservable();
  }

  @Override public void onLoadFinished(SpeakerListContract.View view, Bundle args) {
    // View must be set before loading, because the result actions read presenter.view.
    this.view = view;

    // A saved search term takes precedence over a plain load, so the filtered list comes back
    // after recreation.
    if (args.containsKey("search_term")) {
      search(args.getString("search_term"));
    } else {
      loadSpeakers(false);
    }
  }

  @Override public void onLoadStarted() {
    // Clears the view and the pending subscriptions, so callbacks stop reaching a detached view.
    view = null;
    subscriptions.a();
  }

  @Override public void onLoadReset() {
    subscriptions.unsubscribe();
  }

  private void buildSpeakersObservable() {
    this.speakersObservable = database.a("SessionSpeaker",
        SessionSpeaker.factory.create().query,
        new String[0])
        .b(SessionSpeaker.builderCursorMapper)
        .b(1)
        .e(SpeakerListFlatMap.getInstance())
        .f(SpeakerMapper.getInstance())
        .l()
        .b(1)
        .i()
        .m();
  }

  /**
   * The refreshFromNetwork flag is not read; this always loads from the database.
   */
  public void loadSpeakers(boolean refreshFromNetwork) {
    // Throws if called before onLoadFinished has set the view.
    view.setLoading(true);

    subscriptions.a(speakersObservable.a(rx.a.b.a_2.a())
        .b(Schedulers.io())
        .a(ShowSpeakersAction.create(this), ShowErrorAction.create(this)));
  }

  @Override
  public void search(String searchTerm) {
    // Drops the previous load or search first, so only results for the latest term reach the view.
    subscriptions.a();
    // The 100 ms delay on the speaker list gives a short pause before each new search.
    subscriptions.a(speakersObservable.d(100L, TimeUnit.MILLISECONDS)
        .e(SearchSpeakersFlatMap.getInstance())
        .d(SpeakerMatchFilter.create(searchTerm))
        .l()
        .a(rx.a.b.a_2.a())
        .b(Schedulers.io())
        .a(ShowSearchResultsAction.create(this), ShowSearchErrorAction.create(this)));
  }
}
