/*
 * Wraps a SQLDelight RowMapper as an RxJava Func1 so each emitted Cursor is mapped to a row
 * object; input that is not a Cursor fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class MediaLibraryMapFunction implements Func1 {
  private final RowMapper mapper;

  private MediaLibraryMapFunction(RowMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(RowMapper mapper) {
    return new MediaLibraryMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
