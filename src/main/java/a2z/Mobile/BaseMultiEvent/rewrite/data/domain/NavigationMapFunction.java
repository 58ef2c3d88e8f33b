package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation2.NavigationMapper;
import rx.b.e;

/**
 * Rx function that casts its input to Cursor and maps that row to a navigation item.
 */
final class NavigationMapFunction implements e {
  private final NavigationMapper mapper;

  private NavigationMapFunction(NavigationMapper mapper) {
    this.mapper = mapper;
  }

  public static e of(NavigationMapper mapper) {
    return new NavigationMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    return mapper.map((Cursor) object);
  }
}
