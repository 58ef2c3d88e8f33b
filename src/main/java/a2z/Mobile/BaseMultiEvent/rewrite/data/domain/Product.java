/*
 * Product rows are mapped from a cursor by the generated Queries mapper, exposed as an Rx function
 * for cursor streams.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Product implements ProductModel, Parcelable {

  public static final ProductModel.Queries<Product> factory = new ProductModel.Queries<>(AutoValue_Product::new);

  public static final rx.functions.Func1<Cursor, Product> cursorMapper = factory.createMapper()::map;

}
