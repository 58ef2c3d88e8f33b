/*
 * Sends a Booth's forty-four fields through an Android Parcel and rebuilds them with CREATOR.
 * Primitive ints are written directly and Strings through writeString. Each nullable Integer is a
 * marker (1 for null, or 0 then the value), and each boolean is 1 or 0. A parcel carries no field
 * names, so every read in CREATOR must match its write in writeToParcel in both position and type.
 * Any field added to the superclass needs a matching write and read at the same place.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Booth; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Booth extends $AutoValue_Booth {

    /**
     * Forwards every argument to the superclass in declared order. With this many adjacent String
     * parameters, a swap would compile and go unnoticed.
     */
    AutoValue_Booth(
            int id,
            int boothId,
            int companyId,
            Integer exhibitorId,
            String name,
            String boothNumber,
            String mapId,
            String description,
            String logoUrl,
            String email,
            String phone,
            String website,
            String fax,
            String address1,
            String address2,
            String city,
            String state,
            String zip,
            String country,
            String contactName,
            String contactTitle,
            String contactEmail,
            String contactPhone,
            Integer listingLevel,
            String facebook,
            String twitter,
            String linkedIn,
            String youTube,
            String instagram,
            String squareImage,
            String bannerImage,
            String videoUrl,
            String keywords,
            String productCategories,
            Integer boothX,
            Integer boothY,
            Integer boothWidth,
            Integer boothHeight,
            Integer sortOrder,
            boolean highlighted,
            boolean favorite,
            boolean favoriteOnDevice,
            boolean visited,
            String nameValue) {
        super(id, boothId, companyId, exhibitorId, name, boothNumber, mapId, description, logoUrl, email, phone, website, fax, address1, address2, city, state, zip, country, contactName, contactTitle, contactEmail, contactPhone, listingLevel, facebook, twitter, linkedIn, youTube, instagram, squareImage, bannerImage, videoUrl, keywords, productCategories, boothX, boothY, boothWidth, boothHeight, sortOrder, highlighted, favorite, favoriteOnDevice, visited, nameValue);
    }

    public static final Parcelable.Creator<AutoValue_Booth> CREATOR = new Parcelable.Creator<AutoValue_Booth>() {
        @Override
        public AutoValue_Booth createFromParcel(Parcel in) {
            // Left-to-right evaluation makes this list the read order: three ints, then
            // exhibitorId with its marker, and nineteen strings from name to contactPhone. Next
            // come listingLevel with its marker and ten strings from facebook to
            // productCategories. Then boothX, boothY, boothWidth, boothHeight and sortOrder each
            // take a marker. Four booleans and one final string close the list, forty-four values
            // in all.
            return new AutoValue_Booth(
                    in.readInt(),
                    in.readInt(),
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
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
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
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readString());
        }

        @Override
        public AutoValue_Booth[] newArray(int size) {
            return new AutoValue_Booth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getBoothId());
        dest.writeInt(getCompanyId());
        // exhibitorId is the only nullable id. A null writes marker 1 alone, so CREATOR reads no
        // value int after it and moves on to the name string.
        if (getExhibitorId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getExhibitorId());
        }
        dest.writeString(getName());
        dest.writeString(getBoothNumber());
        dest.writeString(getMapId());
        dest.writeString(getDescription());
        dest.writeString(getLogoUrl());
        dest.writeString(getEmail());
        dest.writeString(getPhone());
        dest.writeString(getWebsite());
        dest.writeString(getFax());
        dest.writeString(getAddress1());
        dest.writeString(getAddress2());
        dest.writeString(getCity());
        dest.writeString(getState());
        dest.writeString(getZip());
        dest.writeString(getCountry());
        dest.writeString(getContactName());
        dest.writeString(getContactTitle());
        dest.writeString(getContactEmail());
        dest.writeString(getContactPhone());
        // listingLevel uses the same marker scheme. It sits between contactPhone and facebook in
        // both the write order and the read order.
        if (getListingLevel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getListingLevel());
        }
        dest.writeString(getFacebook());
        dest.writeString(getTwitter());
        dest.writeString(getLinkedIn());
        dest.writeString(getYouTube());
        dest.writeString(getInstagram());
        dest.writeString(getSquareImage());
        dest.writeString(getBannerImage());
        dest.writeString(getVideoUrl());
        dest.writeString(getKeywords());
        dest.writeString(getProductCategories());
        // Each of the five trailing Integers gets its own marker. A null boothX writes just 1, and
        // CREATOR then reads boothY's marker next, unaffected.
        if (getBoothX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBoothX());
        }
        if (getBoothY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBoothY());
        }
        if (getBoothWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBoothWidth());
        }
        if (getBoothHeight() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getBoothHeight());
        }
        if (getSortOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSortOrder());
        }
        // The four booleans go out as 1 or 0 at the positions CREATOR fills for highlighted,
        // favorite, favoriteOnDevice and visited. On the way back each is true only when the int
        // read is exactly 1.
        dest.writeInt(isHighlighted() ? 1 : 0);
        dest.writeInt(isFlagged() ? 1 : 0);
        dest.writeInt(isFavoriteOnDevice() ? 1 : 0);
        dest.writeInt(isVisited() ? 1 : 0);
        // The final string, taken from name(), is read back into the last constructor parameter,
        // nameValue.
        dest.writeString(name());
    }
}
