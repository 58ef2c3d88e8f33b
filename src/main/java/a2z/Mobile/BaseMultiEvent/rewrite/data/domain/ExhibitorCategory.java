package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Category row assembled through the builder so columns can be narrowed.
 */
@AutoValue public abstract class ExhibitorCategory implements ExhibitorCategory2, Parcelable {

  public static final ExhibitorCategory2.Queries<ExhibitorCategory> factory = new ExhibitorCategory2.Queries<>(AutoValue_ExhibitorCategory::new);

  public static final com.squareup.sqldelight.RowMapper<ExhibitorCategory.Builder> builderQuery = factory.createBuilderQuery(AutoValue_ExhibitorCategory_Builder::new);

  public static final rx.functions.Func1<Cursor, ExhibitorCategory.Builder> builderCursorMapper = builderQuery::map;

  @AutoValue public static abstract class Builder implements ExhibitorCategory2.Row {

    /**
     * Product category id and exhibitor count arrive as long and are cast to int; values above the
     * int range wrap.
     */
    public ExhibitorCategory build() {

      return new AutoValue_ExhibitorCategory((int) getProdCatId(), getProdCatName(), getSubProdCatName(), getSubProdCatId(), getExhibitorName(), getBoothId(), getBoothLabel(), (int)getExhibitorCount());
    }
  }

}
