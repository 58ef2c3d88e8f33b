/*
 * Lets a MediaLibrary record (id, company and booth ids, external asset id and type, title, date
 * added, exhibitor name and booth label) cross Android Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel share one field order. Only the nullable id travels behind a presence
 * flag; the int ids and the strings are written directly.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of MediaLibrary; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_MediaLibrary extends $AutoValue_MediaLibrary {

    AutoValue_MediaLibrary(
            Integer id,
            int coId,
            int boothId,
            String externalAssetId,
            String externalAssetType,
            String title,
            String dateAdded,
            String exhibitorName,
            String boothLabel) {
        super(id, coId, boothId, externalAssetId, externalAssetType, title, dateAdded, exhibitorName, boothLabel);
    }

    public static final Parcelable.Creator<AutoValue_MediaLibrary> CREATOR = new Parcelable.Creator<AutoValue_MediaLibrary>() {
        @Override
        public AutoValue_MediaLibrary createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // example, the stream 1, 12, 40, … gives id null, coId 12 and boothId 40, while 0, 9,
            // 12, 40 gives id 9.
            return new AutoValue_MediaLibrary(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_MediaLibrary[] newArray(int size) {
            return new AutoValue_MediaLibrary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as the single int 1. A present id is written as 0 followed by the
        // value, which keeps null away from the unboxing writeInt.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getId());
        }
        // coId and boothId are primitive ints, so they are written without a flag and are never
        // null on the way back.
        dest.writeInt(getCoId());
        dest.writeInt(getBoothId());
        dest.writeString(getExternalAssetId());
        dest.writeString(getExternalAssetType());
        dest.writeString(getTitle());
        dest.writeString(getDateAdded());
        dest.writeString(getExhibitorName());
        dest.writeString(getBoothLabel());
    }
}
