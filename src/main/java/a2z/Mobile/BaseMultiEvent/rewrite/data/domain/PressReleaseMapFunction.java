/*
 * Adapts a PressReleaseMapper to an RxJava Func1, so each emitted Cursor row becomes a press
 * release model; any input that is not a Cursor fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressReleaseModel.PressReleaseMapper;
import rx.functions.Func1;

final class PressReleaseMapFunction implements Func1 {
  private final PressReleaseMapper mapper;

  private PressReleaseMapFunction(PressReleaseMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(PressReleaseMapper mapper) {
    return new PressReleaseMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
