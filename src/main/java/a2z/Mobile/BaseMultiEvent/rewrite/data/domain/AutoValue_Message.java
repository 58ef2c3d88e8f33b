/*
 * Lets a Message record (id, title, body and sort order) cross Android Parcel boundaries by
 * writing the four values in a fixed order and rebuilding an instance from that order. The two
 * nullable Integers travel behind a presence flag. writeToParcel and CREATOR.createFromParcel must
 * change together to stay in step.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Message; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Message extends $AutoValue_Message {

    AutoValue_Message(
            Integer id,
            String title,
            String body,
            Integer sortOrder) {
        super(id, title, body, sortOrder);
    }

    public static final Parcelable.Creator<AutoValue_Message> CREATOR = new Parcelable.Creator<AutoValue_Message>() {
        @Override
        public AutoValue_Message createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order. For example, the
            // stream 0,5, "Hi", "Body", 1 gives id 5, the two strings, and sortOrder null.
            return new AutoValue_Message(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_Message[] newArray(int size) {
            return new AutoValue_Message[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id becomes the single int 1. A present id becomes 0 and then the value, so
        // unboxing never meets null.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getId());
        }
        dest.writeString(getTitle());
        dest.writeString(getBody());
        // sortOrder uses the same flag scheme as id. It is written last, so the reader takes it
        // after both strings.
        if (getSortOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSortOrder());
        }
    }
}
