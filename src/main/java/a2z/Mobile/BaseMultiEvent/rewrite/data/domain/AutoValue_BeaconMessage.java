/*
 * Puts the twelve fields of a BeaconMessage into a Parcel: one long id, nine strings from title
 * through targetId, then the two ints maxSends and frequency. CREATOR rebuilds the value from the
 * same sequence.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of BeaconMessage; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_BeaconMessage extends $AutoValue_BeaconMessage {

    AutoValue_BeaconMessage(
            long id,
            String title,
            String subtitle,
            String summary,
            String body,
            String content,
            String link,
            String linkTitle,
            String targetScreen,
            String targetId,
            int maxSends,
            int frequency) {
        super(id, title, subtitle, summary, body, content, link, linkTitle, targetScreen, targetId, maxSends, frequency);
    }

    public static final Parcelable.Creator<AutoValue_BeaconMessage> CREATOR = new Parcelable.Creator<AutoValue_BeaconMessage>() {
        @Override
        public AutoValue_BeaconMessage createFromParcel(Parcel in) {
            // The nine readString calls fill title through targetId by position alone. Swapping
            // two string fields on only one side would compile and silently exchange their
            // contents rather than fail.
            return new AutoValue_BeaconMessage(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_BeaconMessage[] newArray(int size) {
            return new AutoValue_BeaconMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(title());
        dest.writeString(subtitle());
        dest.writeString(summary());
        dest.writeString(body());
        dest.writeString(content());
        dest.writeString(link());
        dest.writeString(linkTitle());
        dest.writeString(targetScreen());
        dest.writeString(targetId());
        // maxSends and frequency are primitive ints, so they need no null marker and are always
        // written as one int each.
        dest.writeInt(maxSends());
        dest.writeInt(frequency());
    }
}
