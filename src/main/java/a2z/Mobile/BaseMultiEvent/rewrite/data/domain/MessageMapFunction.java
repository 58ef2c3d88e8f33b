package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MessageModel.MessageMapper;
import rx.functions.Func1;

/**
 * Rx function that maps one Cursor row to a MessageModel through the given mapper; non-Cursor input
 * fails the cast.
 */
final class MessageMapFunction implements Func1 {
  private final MessageMapper mapper;

  private MessageMapFunction(MessageMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 of(MessageMapper mapper) {
    return new MessageMapFunction(mapper);
  }

  @Override
  public Object call(Object object) {
    return mapper.map((Cursor) object);
  }
}
