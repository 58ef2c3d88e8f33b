/*
 * Singleton RxJava function that maps a Session, passed as a raw Object, to its parent session id;
 * any other argument type fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import rx.functions.Func1;

final class SessionIdSelector implements Func1 {

  private static final SessionIdSelector INSTANCE = new SessionIdSelector();

  private SessionIdSelector() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return ((Session) o).getParentSessionId();
  }
}
