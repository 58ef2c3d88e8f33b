package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message2.MessageMapper;
import rx.b.e;

/**
 * Rx function that maps one Cursor row to a Message2 through the given mapper; non-Cursor input
 * fails the cast.
 */
final class MessageMapFunction implements e {
  private final MessageMapper mapper;

  private MessageMapFunction(MessageMapper mapper) {
    this.mapper = mapper;
  }

  public static e of(MessageMapper mapper) {
    return new MessageMapFunction(mapper);
  }

  @Override
  public Object a(Object object) {
    return mapper.map((Cursor) object);
  }
}
