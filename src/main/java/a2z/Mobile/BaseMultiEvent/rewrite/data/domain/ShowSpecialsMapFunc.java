/*
 * Wraps a ShowSpecialsCursorMapper as an RxJava Func1 so each cursor in a query stream becomes one
 * mapped object.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class ShowSpecialsMapFunc implements Func1 {
  private final ShowSpecialsModel.ShowSpecialsCursorMapper mapper;

  private ShowSpecialsMapFunc(ShowSpecialsModel.ShowSpecialsCursorMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(ShowSpecialsModel.ShowSpecialsCursorMapper mapper) {
    return new ShowSpecialsMapFunc(mapper);
  }

  @Override public Object call(Object cursor) {
    // The cast fails with ClassCastException if the argument is not a Cursor.
    return mapper.mapCursor((Cursor) cursor);
  }
}
