/*
 * Writes a ProductType into a Parcel and rebuilds it through CREATOR. All three numeric fields are
 * nullable Integers, so each one is written behind its own presence flag, and the two strings sit
 * between them. createFromParcel must consume the flags and values in the order writeToParcel
 * emits them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of ProductType; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_ProductType extends $AutoValue_ProductType {

    AutoValue_ProductType(
            Integer productTypeId,
            String productTypeName,
            Integer productId,
            String imageName,
            Integer productCount) {
        super(productTypeId, productTypeName, productId, imageName, productCount);
    }

    public static final Parcelable.Creator<AutoValue_ProductType> CREATOR = new Parcelable.Creator<AutoValue_ProductType>() {
        @Override
        public AutoValue_ProductType createFromParcel(Parcel in) {
            // Each of the three Integer arguments reads a flag: 0 means an int follows, anything
            // else means null. For example, the ints 1, then a string, then 0, 12 give a null type
            // id and a product id of 12.
            return new AutoValue_ProductType(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_ProductType[] newArray(int size) {
            return new AutoValue_ProductType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field costs one int, 1; a present field costs two ints, 0 and the value. The
        // reader relies on this to know how many ints to consume.
        if (getProductTypeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getProductTypeId());
        }
        dest.writeString(getProductTypeName());
        if (getProductId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getProductId());
        }
        dest.writeString(getImageName());
        // productCount is written last, matching the last constructor argument read.
        if (getProductCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getProductCount());
        }
    }
}
