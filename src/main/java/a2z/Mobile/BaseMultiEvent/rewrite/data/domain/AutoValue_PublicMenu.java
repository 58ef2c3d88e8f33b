/*
 * Writes a PublicMenu into a Parcel and reads it back through CREATOR. Three nullable Integers
 * (menuId, parentId, sortOrder) each travel behind a presence flag, with four strings between
 * parentId and sortOrder. The read order in createFromParcel mirrors the write order in
 * writeToParcel, and the two must be edited together.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of PublicMenu; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_PublicMenu extends $AutoValue_PublicMenu {

    AutoValue_PublicMenu(
            Integer menuId,
            Integer parentId,
            String title,
            String description,
            String iconUrl,
            String linkUrl,
            Integer sortOrder) {
        super(menuId, parentId, title, description, iconUrl, linkUrl, sortOrder);
    }

    public static final Parcelable.Creator<AutoValue_PublicMenu> CREATOR = new Parcelable.Creator<AutoValue_PublicMenu>() {
        @Override
        public AutoValue_PublicMenu createFromParcel(Parcel in) {
            // The first two arguments and the last each read a flag, followed by an int only when
            // that flag is 0. A top-level menu with a null parentId therefore consumes a single
            // int, 1, for that field.
            return new AutoValue_PublicMenu(
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_PublicMenu[] newArray(int size) {
            return new AutoValue_PublicMenu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids go first, each one written as either 1 alone or as 0 and then the value. Menu 3
        // under parent 1 is written as 0, 3, 0, 1.
        if (getMenuId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getMenuId());
        }
        if (getParentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getParentId());
        }
        dest.writeString(getTitle());
        dest.writeString(getDescription());
        dest.writeString(getIconUrl());
        dest.writeString(getLinkUrl());
        // sortOrder is the last value written, matching the final flag read in createFromParcel.
        if (getSortOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSortOrder());
        }
    }
}
