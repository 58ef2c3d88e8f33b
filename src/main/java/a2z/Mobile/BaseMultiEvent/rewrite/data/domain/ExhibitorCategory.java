/*
 * ExhibitorCategory values are built from query rows through Builder, which casts the row's
 * category id and exhibitor count to int; the level, name and id accessors read the category and
 * sub-category columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class ExhibitorCategory implements ExhibitorCategoryModel, Parcelable {

  public static final ExhibitorCategoryModel.ExhibitorCategoryQuery<ExhibitorCategory> factory = new ExhibitorCategoryModel.ExhibitorCategoryQuery<>(AutoValue_ExhibitorCategory::new);

  public static final com.squareup.sqldelight.RowMapper<ExhibitorCategory.Builder> builderQuery = factory.createBuilderQuery(AutoValue_ExhibitorCategory_Builder::new);

  public static final rx.functions.Func1<Cursor, ExhibitorCategory.Builder> builderCursorMapper = builderQuery::map;

  /**
   * 0 for a product category, 1 for a sub-category (a row with a sub-category id).
   */
  public int getLevel() {
    // A null sub-category id and a zero one both give level 0, so only a non-zero id marks a
    // sub-category row.
    return getSubProdCatId() == null || getSubProdCatId() == 0 ? 0 : 1;
  }

  public String getName() {
    return getProdCatName();
  }

  public String getSubName() {
    return getSubProdCatName();
  }

  public Integer prodCatId() {
    return getProdCatId();
  }

  public String prodCatName() {
    return getProdCatName();
  }

  public Integer subProdCatId() {
    return getSubProdCatId();
  }

  public String subProdCatName() {
    return getSubProdCatName();
  }

  @AutoValue public static abstract class Builder implements ExhibitorCategoryModel.CategoryRow {

    public ExhibitorCategory build() {

      // Arguments follow the generated constructor's property order; getProdCatId and
      // getExhibitorCount are cast to int here.
      return new AutoValue_ExhibitorCategory((int) getProdCatId(), getProdCatName(), getSubProdCatName(), getSubProdCatId(), getExhibitorName(), getBoothId(), getBoothLabel(), (int)getExhibitorCount());
    }
  }

}
