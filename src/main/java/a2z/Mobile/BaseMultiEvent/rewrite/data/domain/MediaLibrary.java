package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Media row assembled through the builder from joined columns.
 */
@AutoValue public abstract class MediaLibrary implements MediaLibrary2, Parcelable {

  public static final MediaLibrary2.Queries<MediaLibrary> factory = new MediaLibrary2.Queries<>(AutoValue_MediaLibrary::new);

  public static final com.squareup.sqldelight.RowMapper<MediaLibrary.Builder> builderQuery = factory.createBuilderQuery(AutoValue_MediaLibrary_Builder::new);

  public static final rx.functions.Func1<Cursor, MediaLibrary.Builder> builderCursorMapper = builderQuery::map;

  @AutoValue public static abstract class Builder implements MediaLibrary2.Row {

    /**
     * Argument order must match the generated constructor's field order.
     */
    public MediaLibrary build() {
      return new AutoValue_MediaLibrary(getId(), getCoId(), getBoothId(), getExternalAssetId(), getExternalAssetType(), getTitle(), getDateAdded(), getExhibitorName(), getBoothLabel());
    }
  }
}
