/*
 * Map values are mapped from cursor rows, with getId, getName and getImageName as shorter names
 * for the map id, name and file columns.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class Map implements MapModel, Parcelable {

  public static final MapModel.MapQuery<Map> factory = new MapModel.MapQuery<>(AutoValue_Map::new);

  public static final rx.functions.Func1<Cursor, Map> cursorMapper = factory.createMapper()::map;

  public int getId() {
    return getMapId();
  }

  public String getName() {
    return getMapName();
  }

  /**
   * The map image file, e.g. "hall_a.png".
   */
  public String getImageName() {
    return getMapFile();
  }

}
