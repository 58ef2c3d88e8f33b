/*
 * Writes a SessionSpeaker into a Parcel and reads it back through CREATOR. The int speakerId goes
 * first, then the nullable coId and boothId, each behind a presence flag, then eight strings. The
 * read sequence in createFromParcel matches this write sequence one for one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of SessionSpeaker; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_SessionSpeaker extends $AutoValue_SessionSpeaker {

    AutoValue_SessionSpeaker(
            int speakerId,
            Integer coId,
            Integer boothId,
            String name,
            String title,
            String company,
            String biography,
            String photoUrl,
            String email,
            String phone,
            String website) {
        super(speakerId, coId, boothId, name, title, company, biography, photoUrl, email, phone, website);
    }

    public static final Parcelable.Creator<AutoValue_SessionSpeaker> CREATOR = new Parcelable.Creator<AutoValue_SessionSpeaker>() {
        @Override
        public AutoValue_SessionSpeaker createFromParcel(Parcel in) {
            // speakerId is read with no flag. coId and boothId each read a flag, followed by an
            // int only if that flag is 0. The eight strings follow in the order that writeToParcel
            // uses.
            return new AutoValue_SessionSpeaker(
                    in.readInt(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_SessionSpeaker[] newArray(int size) {
            return new AutoValue_SessionSpeaker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(speakerId());
        // A speaker tied to no company writes the single int 1 here. Company 5 writes 0, 5.
        if (coId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(coId());
        }
        // boothId follows the same scheme, so a speaker with both ids null takes the three ints
        // speakerId, 1, 1 before the strings.
        if (boothId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(boothId());
        }
        // Strings need no flag because Parcel.writeString preserves null. Their order must still
        // match the eight readString calls.
        dest.writeString(name());
        dest.writeString(title());
        dest.writeString(company());
        dest.writeString(biography());
        dest.writeString(photoUrl());
        dest.writeString(email());
        dest.writeString(phone());
        dest.writeString(website());
    }
}
