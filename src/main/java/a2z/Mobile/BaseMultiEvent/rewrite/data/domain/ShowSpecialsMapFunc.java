package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.b.e;

/**
 * Adapts a ShowSpecialsCursorMapper to an rx function over cursors.
 */
final class ShowSpecialsMapFunc implements e {
  private final ShowSpecialsModel.ShowSpecialsCursorMapper mapper;

  private ShowSpecialsMapFunc(ShowSpecialsModel.ShowSpecialsCursorMapper mapper) {
    this.mapper = mapper;
  }

  public static e create(ShowSpecialsModel.ShowSpecialsCursorMapper mapper) {
    return new ShowSpecialsMapFunc(mapper);
  }

  /**
   * The input must be a Cursor; anything else fails the cast.
   */
  @Override public Object a(Object cursor) {
    return mapper.mapCursor((Cursor) cursor);
  }
}
