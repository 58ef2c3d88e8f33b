/*
 * Writes a ShowSpecials value into a Parcel and reads it back through CREATOR. The long ssId and
 * the int exhibitorId go first, then five strings, then the nullable Long ssTimeSortId behind a
 * presence flag. createFromParcel consumes these in the same order, and the two must change
 * together.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of ShowSpecials; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_ShowSpecials extends $AutoValue_ShowSpecials {

    AutoValue_ShowSpecials(
            long ssId,
            int exhibitorId,
            String exhibitorName,
            String ssTitle,
            String ssDescription,
            String ssImage,
            String ssUrl,
            Long ssTimeSortId) {
        super(ssId, exhibitorId, exhibitorName, ssTitle, ssDescription, ssImage, ssUrl, ssTimeSortId);
    }

    public static final Parcelable.Creator<AutoValue_ShowSpecials> CREATOR = new Parcelable.Creator<AutoValue_ShowSpecials>() {
        @Override
        public AutoValue_ShowSpecials createFromParcel(Parcel in) {
            // ssId is read as a long and exhibitorId as an int, matching the writeLong and
            // writeInt calls. Reading either one with the other width would misalign everything
            // after it.
            return new AutoValue_ShowSpecials(
                    in.readLong(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Long.valueOf(in.readLong()) : null);
        }

        @Override
        public AutoValue_ShowSpecials[] newArray(int size) {
            return new AutoValue_ShowSpecials[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getSsId());
        dest.writeInt(getExhibitorId());
        dest.writeString(getExhibitorName());
        dest.writeString(getSsTitle());
        dest.writeString(getSsDescription());
        dest.writeString(getSsImage());
        dest.writeString(getSsUrl());
        // A null time sort id is written as the single int 1. A value such as 900 is written as 0
        // and then the long 900.
        if (getSsTimeSortId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getSsTimeSortId());
        }
    }
}
