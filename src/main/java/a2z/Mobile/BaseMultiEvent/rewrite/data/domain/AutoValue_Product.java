/*
 * Writes a Product into a Parcel and reads it back for passing between Android components. Its
 * fourteen fields go out in constructor order: the int id first, then boothId behind a presence
 * flag, eleven strings, and sortOrder behind a presence flag. CREATOR reads them back in exactly
 * that order. Adding or reordering a field means editing the constructor, createFromParcel and
 * writeToParcel together, or every value after the change is misread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Product; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Product extends $AutoValue_Product {

    AutoValue_Product(
            int id,
            Integer boothId,
            String name,
            String description,
            String shortDescription,
            String imageUrl,
            String thumbnailUrl,
            String videoUrl,
            String url,
            String email,
            String phone,
            String companyName,
            String boothNumber,
            Integer sortOrder) {
        super(id, boothId, name, description, shortDescription, imageUrl, thumbnailUrl, videoUrl, url, email, phone, companyName, boothNumber, sortOrder);
    }

    public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
        @Override
        public AutoValue_Product createFromParcel(Parcel in) {
            // Each Integer argument is read as a flag and then, only if that flag is 0, its value.
            // That is why those two positions consume one or two ints from the Parcel.
            return new AutoValue_Product(
                    in.readInt(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_Product[] newArray(int size) {
            return new AutoValue_Product[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a primitive int, so it is always written without a flag.
        dest.writeInt(id());
        // A null boothId becomes the single int 1. Booth 7 becomes 0, 7. createFromParcel reads
        // the flag back in the same position.
        if (boothId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(boothId());
        }
        dest.writeString(name());
        dest.writeString(description());
        dest.writeString(shortDescription());
        dest.writeString(imageUrl());
        dest.writeString(thumbnailUrl());
        dest.writeString(videoUrl());
        dest.writeString(url());
        dest.writeString(email());
        dest.writeString(phone());
        dest.writeString(companyName());
        dest.writeString(boothNumber());
        // sortOrder uses the same flag scheme as boothId and is the last value written, matching
        // the last argument read.
        if (sortOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(sortOrder());
        }
    }
}
