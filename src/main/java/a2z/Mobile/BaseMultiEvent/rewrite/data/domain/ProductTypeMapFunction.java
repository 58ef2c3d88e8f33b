/*
 * Wraps a SQLDelight RowMapper as an RxJava Func1 so each emitted Cursor is mapped to a product
 * type row; non-Cursor input fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

final class ProductTypeMapFunction implements Func1 {
  private final RowMapper mapper;

  private ProductTypeMapFunction(RowMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(RowMapper mapper) {
    return new ProductTypeMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
