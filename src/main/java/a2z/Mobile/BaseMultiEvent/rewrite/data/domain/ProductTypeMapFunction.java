package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.c.b_2;

import rx.b.e;

/**
 * Adapts a row mapper into an Rx function that maps each Cursor it receives.
 */
final class ProductTypeMapFunction implements e {
  private final b_2 mapper;

  private ProductTypeMapFunction(b_2 mapper) {
    this.mapper = mapper;
  }

  public static e of(b_2 mapper) {
    return new ProductTypeMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    return mapper.b((Cursor) object);
  }
}
