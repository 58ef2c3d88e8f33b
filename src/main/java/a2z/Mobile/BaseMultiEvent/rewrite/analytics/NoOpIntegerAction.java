/*
 * Success consumer for sendEvent's subscription, discarding the count of updated rows that the
 * chain emits.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import rx.functions.Action1;

final class NoOpIntegerAction implements Action1<Integer> {

  private static final NoOpIntegerAction INSTANCE = new NoOpIntegerAction();

  private NoOpIntegerAction() {
    // no instance
  }

  public static Action1<Integer> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Integer integer) {
    // do nothing.
  }

}
