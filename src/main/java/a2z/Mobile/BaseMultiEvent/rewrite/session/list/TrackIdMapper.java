package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

/**
 * Turns each mapped Track.Builder into a finished Track.
 */
final class TrackIdMapper implements rx.b.e {
  private static final TrackIdMapper INSTANCE = new TrackIdMapper();

  private TrackIdMapper() {}

  public static rx.b.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object arg1) {
    return ((Track.Builder) arg1).build();
  }
}
