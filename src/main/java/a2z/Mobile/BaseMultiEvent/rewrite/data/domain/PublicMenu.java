/*
 * Public menu entries map from cursors or are made by hand through builder(), which presets every
 * field so a caller can set only what it needs and still build.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class PublicMenu implements PublicMenuModel, Parcelable {

  public static final PublicMenuModel.PublicMenuQueries<PublicMenu> factory = new PublicMenuModel.PublicMenuQueries<>(AutoValue_PublicMenu::new);

  public static final rx.functions.Func1<Cursor, PublicMenu> cursorMapper = factory.createMapper()::map;

  /**
   * This mapped query is separate from the createMapper() result behind cursorMapper.
   */
  public static final com.squareup.sqldelight.RowMapper<PublicMenu> query = factory.createMappedQuery();

  /**
   * The page HTML, kept in the LinkURL column.
   */
  public String getContentHtml() {
    return getLinkUrl();
  }

  public static Builder builder() {
    // Ids and sort order default to -1, link URL and description to "", and title and icon URL to
    // "dummy"; calling a setter again before build() overwrites its default.
    return new $AutoValue_PublicMenu.Builder().setMenuId(-1)
        .setSortOrder(-1)
        .setLinkUrl("")
        .setTitle("dummy")
        .setIconUrl("dummy")
        .setDescription("")
        .setParentId(-1);
  }

  @AutoValue.Builder public static abstract class Builder {

    public abstract PublicMenu build();

    public abstract Builder setMenuId(Integer menuId);

    public abstract Builder setSortOrder(Integer sortOrder);

    public abstract Builder setParentId(Integer parentId);

    public abstract Builder setLinkUrl(String linkUrl);

    public abstract Builder setTitle(String title);

    public abstract Builder setIconUrl(String iconUrl);

    public abstract Builder setDescription(String description);
  }

}
