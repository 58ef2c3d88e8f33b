/*
 * Turns a failed session-ID request into an empty string after printing the error, so the empty
 * session ID is requested again on a later lookup.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

final class SessionIdErrorFallback implements Func1<Throwable, String> {

  private static final SessionIdErrorFallback INSTANCE = new SessionIdErrorFallback();

  private SessionIdErrorFallback() {
    // no instance
  }

  public static Func1<Throwable, String> getInstance() {
    return INSTANCE;
  }

  @Override
  public String call(Throwable throwable) {
    throwable.printStackTrace();
    return "";
  }
}
