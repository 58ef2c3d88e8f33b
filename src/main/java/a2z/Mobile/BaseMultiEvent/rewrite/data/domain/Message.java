/*
 * Message rows are mapped from a cursor by the MessageQueries mapper, exposed as an Rx function.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Message implements MessageModel, Parcelable {

  public static final MessageModel.MessageQueries<Message> factory = new MessageModel.MessageQueries<>(AutoValue_Message::new);

  public static final rx.functions.Func1<Cursor, Message> cursorMapper = factory.createMapper()::map;
}
