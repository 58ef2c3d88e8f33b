/*
 * Turns each emitted list of sessions into one ParentSession by flat-mapping it through
 * SessionListFunc, which picks the parent and the children.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.List;

import rx.Observable;

public class ParentSessionMapper implements Observable.Transformer<List<Session>, ParentSession> {
  @Override
  public Observable<ParentSession> call(Observable<List<Session>> listObservable) {
    return listObservable.flatMap(SessionListFunc.getInstance());
  }
}
