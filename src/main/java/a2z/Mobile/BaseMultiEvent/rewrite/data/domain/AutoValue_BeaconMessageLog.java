/*
 * Carries a log entry's id, messageId and sentAt through a Parcel as two longs and a string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of BeaconMessageLog; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_BeaconMessageLog extends $AutoValue_BeaconMessageLog {

    AutoValue_BeaconMessageLog(
            long id,
            long messageId,
            String sentAt) {
        super(id, messageId, sentAt);
    }

    public static final Parcelable.Creator<AutoValue_BeaconMessageLog> CREATOR = new Parcelable.Creator<AutoValue_BeaconMessageLog>() {
        @Override
        public AutoValue_BeaconMessageLog createFromParcel(Parcel in) {
            // id and messageId are both longs. Swapping them on only one side would not fail; it
            // would just exchange the values.
            return new AutoValue_BeaconMessageLog(
                    in.readLong(),
                    in.readLong(),
                    in.readString());
        }

        @Override
        public AutoValue_BeaconMessageLog[] newArray(int size) {
            return new AutoValue_BeaconMessageLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeLong(messageId());
        // sentAt is stored as a String; its format is whatever was stored, and nothing here parses
        // it.
        dest.writeString(sentAt());
    }
}
