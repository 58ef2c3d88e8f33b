package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable product row read via cursorMapper.
 */
@AutoValue public abstract class Product implements Product2, Parcelable {

  public static final Product2.Queries<Product> factory = new Product2.Queries<>(AutoValue_Product::new);

  public static final rx.functions.Func1<Cursor, Product> cursorMapper = factory.createMapper()::map;

}
