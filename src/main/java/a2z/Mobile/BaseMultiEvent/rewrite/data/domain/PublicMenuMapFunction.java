/*
 * Adapts a PublicMenuCursorMapper to an RxJava Func1 by calling its mapCursor method on each
 * emitted item; anything that is not a Cursor fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenuModel.PublicMenuCursorMapper;
import rx.functions.Func1;

final class PublicMenuMapFunction implements Func1 {
  private final PublicMenuCursorMapper mapper;

  private PublicMenuMapFunction(PublicMenuCursorMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(PublicMenuCursorMapper mapper) {
    return new PublicMenuMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.mapCursor((Cursor) object);
  }
}
