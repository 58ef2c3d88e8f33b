/*
 * Parcels an ExhibitorCategory's eight fields: four nullable Integers interleaved with four
 * Strings. Each Integer is written as a marker, 1 for null or 0 followed by the value. Because the
 * types alternate, a misplaced read would take a string for a marker or the reverse, not just
 * misassign a value.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of ExhibitorCategory; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_ExhibitorCategory extends $AutoValue_ExhibitorCategory {

    AutoValue_ExhibitorCategory(
            Integer prodCatId,
            String prodCatName,
            String subProdCatName,
            Integer subProdCatId,
            String exhibitorName,
            Integer boothId,
            String boothLabel,
            Integer exhibitorCount) {
        super(prodCatId, prodCatName, subProdCatName, subProdCatId, exhibitorName, boothId, boothLabel, exhibitorCount);
    }

    public static final Parcelable.Creator<AutoValue_ExhibitorCategory> CREATOR = new Parcelable.Creator<AutoValue_ExhibitorCategory>() {
        @Override
        public AutoValue_ExhibitorCategory createFromParcel(Parcel in) {
            // Read order is prodCatId, prodCatName, subProdCatName, subProdCatId, exhibitorName,
            // boothId, boothLabel, exhibitorCount. The sub-category name comes before its id, the
            // reverse of the top-level pair. For example, a null boothId followed by boothLabel
            // "A1" is written as the int 1 and then the string. Seeing 1, CREATOR goes straight to
            // readString for the label.
            return new AutoValue_ExhibitorCategory(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_ExhibitorCategory[] newArray(int size) {
            return new AutoValue_ExhibitorCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getProdCatId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getProdCatId());
        }
        dest.writeString(getProdCatName());
        dest.writeString(getSubProdCatName());
        if (getSubProdCatId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSubProdCatId());
        }
        dest.writeString(getExhibitorName());
        if (getBoothId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBoothId());
        }
        dest.writeString(getBoothLabel());
        // exhibitorCount ends the parcel, and a null here writes just the marker.
        if (getExhibitorCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getExhibitorCount());
        }
    }
}
