/*
 * Adapts a ProductMapper to an RxJava Func1, so each emitted Cursor row becomes a product model;
 * input that is not a Cursor fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductModel.ProductMapper;
import rx.functions.Func1;

final class ProductMapFunction implements Func1 {
  private final ProductMapper mapper;

  private ProductMapFunction(ProductMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(ProductMapper mapper) {
    return new ProductMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
