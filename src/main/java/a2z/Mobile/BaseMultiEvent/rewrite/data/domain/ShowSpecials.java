/*
 * Show specials map from cursor rows, and the accessors rename the special's id, title and HTML
 * description and the offering exhibitor's name and id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class ShowSpecials implements ShowSpecialsModel, Parcelable {

  public static final ShowSpecialsModel.ShowSpecialsQueries<ShowSpecials> factory = new ShowSpecialsModel.ShowSpecialsQueries<>(AutoValue_ShowSpecials::new);

  public static final rx.functions.Func1<Cursor, ShowSpecials> cursorMapper = factory.createMapper()::map;

  public long getId() {
    return getSsId();
  }

  public String getTitle() {
    return getSsTitle();
  }

  public String getCompanyName() {
    return getExhibitorName();
  }

  /**
   * The special's description, which is HTML.
   */
  public String getHtml() {
    return getSsDescription();
  }

  /**
   * The booth of the exhibitor that offers the special.
   */
  public int getBoothId() {
    // The value returned is the ExhibitorId column.
    return getExhibitorId();
  }

}
