package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable navigation row read from a cursor via cursorMapper.
 */
@AutoValue public abstract class Navigation implements NavigationModel, Parcelable {

  public static final NavigationModel.NavigationQueries<Navigation> factory = new NavigationModel.NavigationQueries<>(AutoValue_Navigation::new);

  public static final rx.functions.Func1<Cursor, Navigation> cursorMapper = factory.createMapper()::map;

  /**
   * The screen this entry opens, e.g. "Event" or "Buzz".
   */
  public String getKind() {
    return getAndroidScreenName();
  }

  public String getType() {
    return getAndroidScreenName();
  }

  /** The event an "Event" row opens, kept in AdditionalInfo. */
  public String getEventId() {
    return getAdditionalInfo();
  }

  public String destination() {
    return getAndroidScreenName();
  }

  /**
   * The Font Awesome icon name, e.g. "fa-calendar".
   */
  public String getIcon() {
    return getFontAwesomeIcon();
  }

  public String getIconName() {
    return getFontAwesomeIcon();
  }

  /**
   * The page address of web entries, kept in AdditionalInfo.
   */
  public String getUrl() {
    return getAdditionalInfo();
  }

  public String url() {
    return getAdditionalInfo();
  }

  public String getTitle() {
    return getName();
  }

  public String getImageUrl() {
    return getImageName();
  }

}
