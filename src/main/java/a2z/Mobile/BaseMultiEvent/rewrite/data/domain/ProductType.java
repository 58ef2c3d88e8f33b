/*
 * Product types are read as Builder rows that carry the type plus a product id and a product
 * count, and build() casts those two to int to make a ProductType.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class ProductType implements ProductTypeModel, Parcelable {

  public static final ProductTypeModel.ProductTypeQueries<ProductType> factory = new ProductTypeModel.ProductTypeQueries<>(AutoValue_ProductType::new);

  public static final com.squareup.sqldelight.RowMapper<ProductType.Builder> builderQuery = factory.createBuilderQuery(AutoValue_ProductType_Builder::new);

  public static final rx.functions.Func1<Cursor, ProductType.Builder> builderCursorMapper = builderQuery::map;

  /**
   * Despite its name, this yields Builder rows, not ProductType values; callers must call build()
   * on each.
   */
  public static final rx.functions.Func1<Cursor, ProductType.Builder> cursorMapper = builderCursorMapper;

  public String getName() {
    return getProductTypeName();
  }

  @AutoValue public static abstract class Builder implements ProductTypeModel.ProductTypeRow {

    public ProductType build() {
      // getProductId and getProductCount are cast to int before they reach the generated
      // constructor.
      return new AutoValue_ProductType(getProductTypeId(), getProductTypeName(), (int) getProductId(), getImageName(),
          (int) getProductCount());
    }
  }
}
