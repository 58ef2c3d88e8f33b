/*
 * Filter used by sendEvent. It ignores its input and passes items only while NetworkUtils reports
 * the device online, so offline sends emit nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;

import rx.functions.Func1;

final class IsTrackingEnabledFunc implements Func1<Object, Boolean> {

  private static final IsTrackingEnabledFunc INSTANCE = new IsTrackingEnabledFunc();

  private IsTrackingEnabledFunc() {
    // no instance
  }

  public static Func1<Object, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(Object o) {
    return NetworkUtils.isOnline();
  }
}
