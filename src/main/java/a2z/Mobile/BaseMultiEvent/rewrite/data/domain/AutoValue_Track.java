/*
 * Writes a Track into a Parcel and reads it back through CREATOR. All seven fields are ints or
 * strings, so no presence flags are needed. The sequence is id, dayId, name, date, start, end,
 * count in both writeToParcel and createFromParcel.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Track; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Track extends $AutoValue_Track {

    AutoValue_Track(
            int id,
            int dayId,
            String name,
            String date,
            int start,
            int end,
            int count) {
        super(id, dayId, name, date, start, end, count);
    }

    public static final Parcelable.Creator<AutoValue_Track> CREATOR = new Parcelable.Creator<AutoValue_Track>() {
        @Override
        public AutoValue_Track createFromParcel(Parcel in) {
            // The reads follow the write order exactly: two ints, two strings, then three ints for
            // start, end and count.
            return new AutoValue_Track(
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_Track[] newArray(int size) {
            return new AutoValue_Track[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int fields are written bare because they cannot be null. Any nullable field added later
     * would need the flag scheme the other domain classes use.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getDayId());
        dest.writeString(getName());
        dest.writeString(getDate());
        dest.writeInt(getStart());
        dest.writeInt(getEnd());
        dest.writeInt(count());
    }
}
