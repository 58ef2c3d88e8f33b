/*
 * Lets a Map record (id, size, zoom, visibility, name, file and sort order) cross Android Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel keep one field order. Nullable Integers
 * and the nullable Boolean travel behind a 0/1 presence flag, while mapId and the strings are
 * written directly.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Map; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Map extends $AutoValue_Map {

    AutoValue_Map(
            int mapId,
            Integer mapWidth,
            Integer mapHeight,
            Integer zoomLevel,
            Boolean visible,
            String mapName,
            String mapFile,
            Integer sortOrder) {
        super(mapId, mapWidth, mapHeight, zoomLevel, visible, mapName, mapFile, sortOrder);
    }

    public static final Parcelable.Creator<AutoValue_Map> CREATOR = new Parcelable.Creator<AutoValue_Map>() {
        @Override
        public AutoValue_Map createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each flag read is followed by its value
            // read only when the flag is 0. For example, the prefix 3, 1, 0,480 gives mapId 3,
            // mapWidth null and mapHeight 480.
            return new AutoValue_Map(
                    in.readInt(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_Map[] newArray(int size) {
            return new AutoValue_Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mapId is a primitive int and always present, so it is written with no presence flag.
        dest.writeInt(getMapId());
        if (getMapWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getMapWidth());
        }
        if (getMapHeight() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getMapHeight());
        }
        if (getZoomLevel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getZoomLevel());
        }
        // The nullable Boolean takes two ints when present: flag 0, then 1 for true or 0 for
        // false. null is the single int 1. The reader turns the second int into true only when it
        // equals 1.
        if (isVisible() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isVisible() ? 1 : 0);
        }
        dest.writeString(getMapName());
        dest.writeString(getMapFile());
        if (getSortOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSortOrder());
        }
    }
}
