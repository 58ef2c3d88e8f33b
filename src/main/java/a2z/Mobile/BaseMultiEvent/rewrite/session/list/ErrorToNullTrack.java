/*
 * Error fallback for a track lookup: it logs the failure and emits null, so the caller sees a
 * missing track instead of an exception.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

final class ErrorToNullTrack implements rx.functions.Func1 {
  private static final ErrorToNullTrack INSTANCE = new ErrorToNullTrack();

  private ErrorToNullTrack() {}

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object error) {
    ((Throwable) error).printStackTrace();
    return null;
  }
}
