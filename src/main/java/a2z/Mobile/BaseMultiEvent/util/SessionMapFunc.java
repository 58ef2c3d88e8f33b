package a2z.Mobile.BaseMultiEvent.util;

import java.util.Map;

import rx.functions.Func1;

/**
 * Adapts SessionParentTransformer.includeChildren to a Func1 so it can be passed to an Rx
 * operator.
 */
final class SessionMapFunc implements Func1 {

  private final SessionParentTransformer source;

  private SessionMapFunc(SessionParentTransformer source) {
    this.source = source;
  }

  /**
   * @param source the {@link a2z.Mobile.BaseMultiEvent.util.SessionParentTransformer} instance that handles each emitted map
   * @return a new {@link a2z.Mobile.BaseMultiEvent.util.SessionMapFunc} instance.
   */
  public static Func1 of(SessionParentTransformer source) {
    // Each call makes a new wrapper bound to the given transformer; nothing is cached.
    return new SessionMapFunc(source);
  }

  @Override
  public Object call(Object o) {
    // The emitted value must be a Map, or the cast throws ClassCastException.
    return SessionParentTransformer.buildParentSessions(this.source, (Map) o);
  }
}
