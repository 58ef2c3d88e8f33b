/*
 * Interface values are read from cursors through the InterfaceQuery mapper, wrapped as an Rx
 * function for cursor streams.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Interface implements InterfaceItem, Parcelable {

  public static final InterfaceItem.InterfaceQuery<Interface> factory = new InterfaceItem.InterfaceQuery<>(AutoValue_Interface::new);

  public static final rx.functions.Func1<Cursor, Interface> cursorMapper = factory.createMapper()::map;

}
