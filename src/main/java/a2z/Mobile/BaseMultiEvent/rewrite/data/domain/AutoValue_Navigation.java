/*
 * Lets a Navigation entry (ids, name, visibility, sort orders, icon and screen names, extra info,
 * kiosk-mode settings and the default flag) cross Android Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel keep one field order of thirteen values. The nullable id and kiosk sort
 * order travel behind presence flags, primitive booleans travel as 1 or 0, and strings are written
 * directly.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Navigation; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Navigation extends $AutoValue_Navigation {

    AutoValue_Navigation(
            Integer id,
            int navId,
            String name,
            boolean visible,
            int sortOrder,
            String imageName,
            String fontAwesomeIcon,
            String androidScreenName,
            String iPhoneScreenName,
            String additionalInfo,
            Integer sortOrderInKioskMode,
            String isVisibleInKioskMode,
            boolean isDefault) {
        super(id, navId, name, visible, sortOrder, imageName, fontAwesomeIcon, androidScreenName, iPhoneScreenName, additionalInfo, sortOrderInKioskMode, isVisibleInKioskMode, isDefault);
    }

    public static final Parcelable.Creator<AutoValue_Navigation> CREATOR = new Parcelable.Creator<AutoValue_Navigation>() {
        @Override
        public AutoValue_Navigation createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads match the write order. Each
            // primitive boolean becomes true only when its int equals 1, so any other value reads
            // as false.
            return new AutoValue_Navigation(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Navigation[] newArray(int size) {
            return new AutoValue_Navigation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getId());
        }
        dest.writeInt(getNavId());
        dest.writeString(getName());
        // visible is a primitive boolean, so it needs no null flag; it is written as 1 for true
        // and 0 for false.
        dest.writeInt(isVisible() ? 1 : 0);
        dest.writeInt(getSortOrder());
        dest.writeString(getImageName());
        dest.writeString(getFontAwesomeIcon());
        dest.writeString(getAndroidScreenName());
        dest.writeString(getIPhoneScreenName());
        dest.writeString(getAdditionalInfo());
        // The kiosk sort order is nullable: 1 alone means null, and 0 is followed by the value.
        if (getSortOrderInKioskMode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSortOrderInKioskMode());
        }
        // isVisibleInKioskMode is a String, not a boolean, so it goes through writeString and may
        // be null.
        dest.writeString(getIsVisibleInKioskMode());
        // isDefault is written last, as 1 or 0, and the reader likewise reads it last.
        dest.writeInt(isDefault() ? 1 : 0);
    }
}
