package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.c.b_2;

import rx.b.e;

/**
 * Adapts a row mapper into an Rx function by casting the incoming object to a Cursor and mapping
 * that row.
 */
final class MediaLibraryMapFunction implements e {
  private final b_2 mapper;

  private MediaLibraryMapFunction(b_2 mapper) {
    this.mapper = mapper;
  }

  public static e of(b_2 mapper) {
    return new MediaLibraryMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    // Any input that is not a Cursor throws ClassCastException here.
    return mapper.b((Cursor) object);
  }
}
