package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease2.PressReleaseMapper;
import rx.b.e;

/**
 * Rx function that maps one Cursor row to a press release; input that is not a Cursor throws on
 * the cast.
 */
final class PressReleaseMapFunction implements e {
  private final PressReleaseMapper mapper;

  private PressReleaseMapFunction(PressReleaseMapper mapper) {
    this.mapper = mapper;
  }

  public static e of(PressReleaseMapper mapper) {
    return new PressReleaseMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    return mapper.map((Cursor) object);
  }
}
