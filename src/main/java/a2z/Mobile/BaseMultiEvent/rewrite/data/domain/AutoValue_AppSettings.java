/*
 * Lets a key and value pair travel in an Android Parcel as two strings, key first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of AppSettings; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_AppSettings extends $AutoValue_AppSettings {

    AutoValue_AppSettings(
            String key,
            String value) {
        super(key, value);
    }

    /**
     * Parcel.writeString and readString carry null, so a null key or value survives the round trip
     * as null.
     */
    public static final Parcelable.Creator<AutoValue_AppSettings> CREATOR = new Parcelable.Creator<AutoValue_AppSettings>() {
        @Override
        public AutoValue_AppSettings createFromParcel(Parcel in) {
            return new AutoValue_AppSettings(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_AppSettings[] newArray(int size) {
            return new AutoValue_AppSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getKey());
        dest.writeString(getValue());
    }
}
