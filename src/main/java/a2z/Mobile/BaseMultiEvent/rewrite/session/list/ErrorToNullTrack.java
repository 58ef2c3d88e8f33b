package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

/**
 * Logs the error and substitutes null, so a failed lookup reads as a missing track.
 */
final class ErrorToNullTrack implements rx.b.e {
  private static final ErrorToNullTrack INSTANCE = new ErrorToNullTrack();

  private ErrorToNullTrack() {}

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object arg1) {
    ((Throwable) arg1).printStackTrace();
    return null;
  }
}
