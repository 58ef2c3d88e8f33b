/*
 * Adapts a NavigationMapper to an RxJava Func1, so a stream of Cursor rows maps to navigation
 * models; any input that is not a Cursor fails the cast with ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NavigationModel.NavigationMapper;
import rx.functions.Func1;

final class NavigationMapFunction implements Func1 {
  private final NavigationMapper mapper;

  private NavigationMapFunction(NavigationMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(NavigationMapper mapper) {
    return new NavigationMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
