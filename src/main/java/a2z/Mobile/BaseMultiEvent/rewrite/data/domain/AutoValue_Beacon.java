/*
 * Moves a Beacon's id, uuid, major and messageId through a Parcel as a long, a string, an int and
 * a long, in that order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Beacon; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Beacon extends $AutoValue_Beacon {

    AutoValue_Beacon(
            long id,
            String uuid,
            int major,
            long messageId) {
        super(id, uuid, major, messageId);
    }

    public static final Parcelable.Creator<AutoValue_Beacon> CREATOR = new Parcelable.Creator<AutoValue_Beacon>() {
        @Override
        public AutoValue_Beacon createFromParcel(Parcel in) {
            // Each read must match the type written at its position. Reading an int where a long
            // was written would shift every later field.
            return new AutoValue_Beacon(
                    in.readLong(),
                    in.readString(),
                    in.readInt(),
                    in.readLong());
        }

        @Override
        public AutoValue_Beacon[] newArray(int size) {
            return new AutoValue_Beacon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The getters here are bare names such as id() and uuid(), not get-prefixed. No field has
        // a null marker; only uuid can be null, and writeString carries that.
        dest.writeLong(id());
        dest.writeString(uuid());
        dest.writeInt(major());
        dest.writeLong(messageId());
    }
}
