/*
 * Turns a PressRelease value into a Parcel and back, so it can pass between Android components.
 * writeToParcel writes the eight fields in one fixed order, and CREATOR's createFromParcel reads
 * them in that same order and passes them to the constructor, which forwards them to the
 * superclass. The two sequences must change together: one read out of place shifts every later
 * read onto the wrong bytes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of PressRelease; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_PressRelease extends $AutoValue_PressRelease {

    AutoValue_PressRelease(
            long prId,
            int coId,
            String prTitle,
            String prDate,
            String exhibitorName,
            String body,
            String url,
            Long sortKey) {
        super(prId, coId, prTitle, prDate, exhibitorName, body, url, sortKey);
    }

    /**
     * Android finds this static field by its name CREATOR when it rebuilds the object; newArray
     * below only allocates an array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<AutoValue_PressRelease> CREATOR = new Parcelable.Creator<AutoValue_PressRelease>() {
        @Override
        public AutoValue_PressRelease createFromParcel(Parcel in) {
            // The final argument reads a presence flag first. A 0 means a long follows and is
            // read. Any other value yields null, and nothing more is read.
            return new AutoValue_PressRelease(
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
        public AutoValue_PressRelease[] newArray(int size) {
            return new AutoValue_PressRelease[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getPrId());
        dest.writeInt(getCoId());
        dest.writeString(getPrTitle());
        dest.writeString(getPrDate());
        dest.writeString(getExhibitorName());
        dest.writeString(getBody());
        dest.writeString(getUrl());
        // A null sortKey is written as the single int 1. A value is written as 0 and then the
        // long, so 42 becomes 0, 42. The string fields above need no flag because
        // Parcel.writeString records null by itself.
        if (getSortKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getSortKey());
        }
    }
}
