/*
 * Media library entries are read as Builder rows that carry the media columns plus the exhibitor
 * name and booth label, and build() turns each row into a MediaLibrary. MediaLibraryQuery only
 * hands out the factory's list and search statements.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class MediaLibrary implements MediaLibraryModel, Parcelable {

  public static final MediaLibraryModel.MediaLibraryQueries<MediaLibrary> factory = new MediaLibraryModel.MediaLibraryQueries<>(AutoValue_MediaLibrary::new);

  public static final com.squareup.sqldelight.RowMapper<MediaLibrary.Builder> builderQuery = factory.createBuilderQuery(AutoValue_MediaLibrary_Builder::new);

  public static final rx.functions.Func1<Cursor, MediaLibrary.Builder> builderCursorMapper = builderQuery::map;

  /**
   * This is the same function object as builderCursorMapper, so it too yields Builder rows that
   * callers must build().
   */
  public static final rx.functions.Func1<Cursor, MediaLibrary.Builder> MEDIA_LIBRARY_MAPPER = builderCursorMapper;

  /**
   * The media queries with the exhibitor name and booth label of each entry.
   */
  public static final class MediaLibraryQuery {
    private MediaLibraryQuery() {
    }

    public static com.squareup.sqldelight.SqlDelightStatement all() {
      return factory.selectAllWithBooth();
    }

    public static com.squareup.sqldelight.SqlDelightStatement search(String title, String exhibitorName) {
      // Both arguments are passed unchanged to the factory's search statement.
      return factory.search(title, exhibitorName);
    }
  }

  @AutoValue public static abstract class Builder implements MediaLibraryModel.MediaLibraryRow {

    public MediaLibrary build() {
      // Arguments follow the generated constructor's property order, so a new column must be added
      // here as well.
      return new AutoValue_MediaLibrary(getId(), getCoId(), getBoothId(), getExternalAssetId(), getExternalAssetType(), getTitle(), getDateAdded(), getExhibitorName(), getBoothLabel());
    }
  }
}
