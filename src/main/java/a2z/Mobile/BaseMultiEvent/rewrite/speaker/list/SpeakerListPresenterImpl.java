/*
 * Presenter for the speaker list: it builds one cached speaker query at construction, then, once
 * onLoadFinished supplies a view, shows every speaker or runs a search over that cached list.
 * Queries run on the io scheduler and results come back on the main thread to actions that read
 * the view field. All subscriptions share one composite, which onLoadStarted clears and
 * onLoadReset ends.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SpeakerListPresenterImpl implements SpeakerListContract.SpeakerListPresenter {

  private final com.squareup.sqlbrite.BriteDatabase database;
  SpeakerListContract.SpeakerListView view;
  private Observable<List<SessionSpeaker>> speakersObservable;
  private rx.subscriptions.CompositeSubscription subscriptions;

  SpeakerListPresenterImpl(com.squareup.sqlbrite.BriteDatabase database) {
    this.database = database;
    this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);

    buildSpeakersObservable();
  }

  @Override public void onLoadFinished(SpeakerListContract.SpeakerListView view, Bundle args) {
    this.view = view;

    // args must be non-null; with a search_term key the stored term is searched, otherwise the
    // full list loads, which needs view already set because loadSpeakers calls setLoading on it.
    if (args.containsKey("search_term")) {
      search(args.getString("search_term"));
    } else {
      loadSpeakers(false);
    }
  }

  @Override public void onLoadStarted() {
    view = null;
    // clear() cancels pending work but keeps the composite usable; onLoadReset's unsubscribe()
    // instead makes every later add unsubscribe at once.
    subscriptions.clear();
  }

  @Override public void onLoadReset() {
    subscriptions.unsubscribe();
  }

  private void buildSpeakersObservable() {
    // take(1) stops after the first query result, and replay().autoConnect() runs the query on the
    // first subscription and replays the built list to later ones, so loads and searches share one
    // database read.
    this.speakersObservable = database.createQuery("SessionSpeaker",
        SessionSpeaker.factory.create().query,
        new String[0])
        .mapToList(SessionSpeaker.builderCursorMapper)
        .take(1)
        .flatMap(SpeakerListFlatMap.getInstance())
        .map(SpeakerMapper.getInstance())
        .toList()
        .take(1)
        .replay()
        .autoConnect();
  }

  public void loadSpeakers(boolean refreshFromNetwork) {
    view.setLoading(true);

    subscriptions.add(speakersObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ShowSpeakersAction.create(this), ShowErrorAction.create(this)));
  }

  @Override
  public void search(String searchTerm) {
    // Clearing first cancels any running load or earlier search, so only the newest term delivers
    // results.
    subscriptions.clear();
    subscriptions.add(speakersObservable.debounce(100L, TimeUnit.MILLISECONDS)
        .flatMap(SearchSpeakersFlatMap.getInstance())
        .filter(SpeakerMatchFilter.create(searchTerm))
        .toList()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ShowSearchResultsAction.create(this), ShowSearchErrorAction.create(this)));
  }
}
