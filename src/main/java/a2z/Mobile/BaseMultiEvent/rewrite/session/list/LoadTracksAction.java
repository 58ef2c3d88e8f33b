/*
 * Success consumer for the dates query: it passes the list of day-string and integer pairs
 * straight to view.showDates, which shows them as day tabs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class LoadTracksAction implements Action1 {
  private final SessionListPresenter presenter;

  private LoadTracksAction(SessionListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SessionListPresenter presenter) {
    return new LoadTracksAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.view.showDates((List<Pair<String, Integer>>) o);
  }
}
