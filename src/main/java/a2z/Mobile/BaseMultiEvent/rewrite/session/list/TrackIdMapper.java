/*
 * Builds a Track from the row's builder. When the lookup finds no row, the builder is null, the
 * cast passes and build() throws; the lookup's error fallback turns that into a null track.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

final class TrackIdMapper implements rx.functions.Func1 {
  private static final TrackIdMapper INSTANCE = new TrackIdMapper();

  private TrackIdMapper() {}

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object trackBuilder) {
    return ((Track.Builder) trackBuilder).build();
  }
}
