package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable specials row, read from a cursor through the cursorMapper below.
 */
@AutoValue public abstract class ShowSpecials implements ShowSpecialsModel, Parcelable {

  public static final ShowSpecialsModel.Queries<ShowSpecials> factory = new ShowSpecialsModel.Queries<>(AutoValue_ShowSpecials::new);

  public static final rx.functions.Func1<Cursor, ShowSpecials> cursorMapper = factory.createMapper()::map;

}
