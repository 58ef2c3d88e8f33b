package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable navigation row read from a cursor via cursorMapper.
 */
@AutoValue public abstract class Navigation implements Navigation2, Parcelable {

  public static final Navigation2.Queries<Navigation> factory = new Navigation2.Queries<>(AutoValue_Navigation::new);

  public static final rx.functions.Func1<Cursor, Navigation> cursorMapper = factory.createMapper()::map;

}
