/*
 * Lets an Interface record cross Android Parcel boundaries by writing its floor id, interface id,
 * name and URL in a fixed order and rebuilding an instance from that order. writeToParcel and
 * CREATOR.createFromParcel must stay in step: any field added, removed or reordered in one must
 * change in the other.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Interface; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Interface extends $AutoValue_Interface {

    AutoValue_Interface(
            Integer floorId,
            Integer interfaceId,
            String interfaceName,
            String interfaceUrl) {
        super(floorId, interfaceId, interfaceName, interfaceUrl);
    }

    public static final Parcelable.Creator<AutoValue_Interface> CREATOR = new Parcelable.Creator<AutoValue_Interface>() {
        @Override
        public AutoValue_Interface createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, which is what makes these reads
            // match the write order. Each nullable Integer reads a flag first and reads the value
            // only when the flag is 0. For example, the stream 0,7,1 yields floorId 7 and
            // interfaceId null.
            return new AutoValue_Interface(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Interface[] newArray(int size) {
            return new AutoValue_Interface[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Integers are written as a flag: 1 alone for null, or 0 followed by the value,
        // so null never reaches the auto-unboxing writeInt.
        if (getFloorId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getFloorId());
        }
        if (getInterfaceId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getInterfaceId());
        }
        // Parcel.writeString accepts null strings, so the name and URL need no flag.
        dest.writeString(getInterfaceName());
        dest.writeString(getInterfaceUrl());
    }
}
