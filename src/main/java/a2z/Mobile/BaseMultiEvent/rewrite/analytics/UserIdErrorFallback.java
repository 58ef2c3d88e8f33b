/*
 * Turns a failed user-ID lookup into an empty string after printing the error. getUserId stores
 * it, and the empty value makes the next call fetch again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Func1;

final class UserIdErrorFallback implements Func1<Throwable, String> {

  private static final UserIdErrorFallback INSTANCE = new UserIdErrorFallback();

  private UserIdErrorFallback() {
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
