/*
 * Press release rows map from cursors, and the accessors give shorter names for the id, title,
 * date and exhibitor columns; FACTORY and MAPPER are the same objects as factory and cursorMapper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class PressRelease implements PressReleaseModel, Parcelable {

  public static final PressReleaseModel.PressReleaseQueries<PressRelease> factory = new PressReleaseModel.PressReleaseQueries<>(AutoValue_PressRelease::new);

  public static final rx.functions.Func1<Cursor, PressRelease> cursorMapper = factory.createMapper()::map;

  public static final PressReleaseModel.PressReleaseQueries<PressRelease> FACTORY = factory;

  public static final rx.functions.Func1<Cursor, PressRelease> MAPPER = cursorMapper;

  public long getId() {
    return getPrId();
  }

  public String getTitle() {
    return getPrTitle();
  }

  /**
   * Gives the same value as getTitle, under a second name.
   */
  public String title() {
    return getPrTitle();
  }

  public String getDate() {
    return getPrDate();
  }

  public String companyName() {
    return getExhibitorName();
  }
  
}
