/*
 * Wraps a SessionCursorMapper as an RxJava Func1: call casts its argument to Cursor and maps the
 * current row through mapCursor, failing with ClassCastException on any other type.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import rx.functions.Func1;

final class SessionCursorMapFunc implements Func1 {
  private final SessionModel.SessionCursorMapper mapper;

  private SessionCursorMapFunc(SessionModel.SessionCursorMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(SessionModel.SessionCursorMapper mapper) {
    return new SessionCursorMapFunc(mapper);
  }

  @Override public Object call(Object cursor) {
    return mapper.mapCursor((Cursor) cursor);
  }
}
