/*
 * BeaconMessage rows map from a cursor through the generated queries object; FACTORY and MAPPER
 * are the same objects as factory and cursorMapper, kept under both names.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class BeaconMessage implements BeaconMessageModel, Parcelable {

  public static final BeaconMessageModel.Queries<BeaconMessage> factory = new BeaconMessageModel.Queries<>(AutoValue_BeaconMessage::new);

  public static final rx.functions.Func1<Cursor, BeaconMessage> cursorMapper = factory.createMapper()::map;

  public static final BeaconMessageModel.Queries<BeaconMessage> FACTORY = factory;

  public static final rx.functions.Func1<Cursor, BeaconMessage> MAPPER = cursorMapper;

}
