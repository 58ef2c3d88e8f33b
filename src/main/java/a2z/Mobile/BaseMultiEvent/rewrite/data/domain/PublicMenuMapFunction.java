package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenuModel.PublicMenuCursorMapper;
import rx.b.e;

/**
 * Rx function that casts its input to Cursor and passes it to mapCursor of the given mapper.
 */
final class PublicMenuMapFunction implements e {
  private final PublicMenuCursorMapper mapper;

  private PublicMenuMapFunction(PublicMenuCursorMapper mapper) {
    this.mapper = mapper;
  }

  public static e of(PublicMenuCursorMapper mapper) {
    return new PublicMenuMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    return mapper.mapCursor((Cursor) object);
  }
}
