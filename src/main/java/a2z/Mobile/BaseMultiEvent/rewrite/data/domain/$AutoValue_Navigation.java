/*
 * Immutable navigation entry with thirteen properties. The constructor requires only Name and
 * AndroidScreenName to be non-null; every other reference field, including the boxed _id and
 * SortOrderInKioskMode, may be null. equals() compares all thirteen properties against any
 * Navigation, reading the other side through its getters and treating two nulls as equal.
 * hashCode() mixes the same properties in the same order, so equal entries always hash alike, and
 * toString() lists them all.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

abstract class $AutoValue_Navigation extends Navigation {

    /**
     * Boxed, so an entry can exist without a row id.
     */
    private final Integer _id;
    private final int NavID;
    private final String Name;
    private final boolean IsVisible;
    private final int SortOrder;
    private final String ImageName;
    private final String FontAwesomeIcon;
    private final String AndroidScreenName;
    private final String iPhoneScreenName;
    private final String AdditionalInfo;
    /**
     * Boxed, so unlike SortOrder it can be null.
     */
    private final Integer SortOrderInKioskMode;
    /**
     * Held as a String, not a boolean; equals() and hashCode() treat it as text.
     */
    private final String IsVisibleInKioskMode;
    private final boolean IsDefault;

    $AutoValue_Navigation(
        Integer _id,
        int NavID,
        String Name,
        boolean IsVisible,
        int SortOrder,
        String ImageName,
        String FontAwesomeIcon,
        String AndroidScreenName,
        String iPhoneScreenName,
        String AdditionalInfo,
        Integer SortOrderInKioskMode,
        String IsVisibleInKioskMode,
        boolean IsDefault) {
        // Only Name and AndroidScreenName are checked; the other references are stored even when
        // null.
        this._id = _id;
        this.NavID = NavID;
        if (Name == null) {
            throw new NullPointerException("Null Name");
        }
        this.Name = Name;
        this.IsVisible = IsVisible;
        this.SortOrder = SortOrder;
        this.ImageName = ImageName;
        this.FontAwesomeIcon = FontAwesomeIcon;
        if (AndroidScreenName == null) {
            throw new NullPointerException("Null AndroidScreenName");
        }
        this.AndroidScreenName = AndroidScreenName;
        this.iPhoneScreenName = iPhoneScreenName;
        this.AdditionalInfo = AdditionalInfo;
        this.SortOrderInKioskMode = SortOrderInKioskMode;
        this.IsVisibleInKioskMode = IsVisibleInKioskMode;
        this.IsDefault = IsDefault;
    }

    @Override
    public Integer getId() {
        return _id;
    }

    @Override
    public int getNavId() {
        return NavID;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public boolean isVisible() {
        return IsVisible;
    }

    @Override
    public int getSortOrder() {
        return SortOrder;
    }

    @Override
    public String getImageName() {
        return ImageName;
    }

    @Override
    public String getFontAwesomeIcon() {
        return FontAwesomeIcon;
    }

    @Override
    public String getAndroidScreenName() {
        return AndroidScreenName;
    }

    @Override
    public String getIPhoneScreenName() {
        return iPhoneScreenName;
    }

    @Override
    public String getAdditionalInfo() {
        return AdditionalInfo;
    }

    @Override
    public Integer getSortOrderInKioskMode() {
        return SortOrderInKioskMode;
    }

    @Override
    public String getIsVisibleInKioskMode() {
        return IsVisibleInKioskMode;
    }

    @Override
    public boolean isDefault() {
        return IsDefault;
    }

    @Override
    public String toString() {
        return "Navigation{"
                + "_id=" + _id
                + ", NavID=" + NavID
                + ", Name=" + Name
                + ", IsVisible=" + IsVisible
                + ", SortOrder=" + SortOrder
                + ", ImageName=" + ImageName
                + ", FontAwesomeIcon=" + FontAwesomeIcon
                + ", AndroidScreenName=" + AndroidScreenName
                + ", iPhoneScreenName=" + iPhoneScreenName
                + ", AdditionalInfo=" + AdditionalInfo
                + ", SortOrderInKioskMode=" + SortOrderInKioskMode
                + ", IsVisibleInKioskMode=" + IsVisibleInKioskMode
                + ", IsDefault=" + IsDefault
                + "}";
    }

    /**
     * Accepts any Navigation, not only this class, because every comparison on the other side goes
     * through getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Navigation) {
            Navigation that = (Navigation) o;
            // Nullable fields use a ternary: equal if both are null, otherwise equals(). Name and
            // AndroidScreenName call equals() directly because the constructor guarantees they are
            // non-null. The boolean and int fields use ==.
            return ((this._id == null) ? (that.getId() == null) : this._id.equals(that.getId()))
                    && (this.NavID == that.getNavId())
                    && (this.Name.equals(that.getName()))
                    && (this.IsVisible == that.isVisible())
                    && (this.SortOrder == that.getSortOrder())
                    && ((this.ImageName == null) ? (that.getImageName() == null) : this.ImageName.equals(that.getImageName()))
                    && ((this.FontAwesomeIcon == null) ? (that.getFontAwesomeIcon() == null) : this.FontAwesomeIcon.equals(that.getFontAwesomeIcon()))
                    && (this.AndroidScreenName.equals(that.getAndroidScreenName()))
                    && ((this.iPhoneScreenName == null) ? (that.getIPhoneScreenName() == null) : this.iPhoneScreenName.equals(that.getIPhoneScreenName()))
                    && ((this.AdditionalInfo == null) ? (that.getAdditionalInfo() == null) : this.AdditionalInfo.equals(that.getAdditionalInfo()))
                    && ((this.SortOrderInKioskMode == null) ? (that.getSortOrderInKioskMode() == null) : this.SortOrderInKioskMode.equals(that.getSortOrderInKioskMode()))
                    && ((this.IsVisibleInKioskMode == null) ? (that.getIsVisibleInKioskMode() == null) : this.IsVisibleInKioskMode.equals(that.getIsVisibleInKioskMode()))
                    && (this.IsDefault == that.isDefault());
        }
        return false;
    }

    /**
     * Multiplies the running value by 1000003 and then XORs in each property, in the same order as
     * equals(). int overflow wraps silently, which only scatters the bits. Worked start: h = 1,
     * times 1000003 gives 1000003, and a null _id XORs in 0, leaving 1000003 before NavID is mixed
     * in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (_id == null) ? 0 : _id.hashCode();
        h *= 1000003;
        h ^= NavID;
        h *= 1000003;
        h ^= Name.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the same values Boolean.hashCode() returns for true and false.
        h ^= IsVisible ? 1231 : 1237;
        h *= 1000003;
        h ^= SortOrder;
        h *= 1000003;
        // Null references contribute 0, matching equals(), where two nulls are equal.
        h ^= (ImageName == null) ? 0 : ImageName.hashCode();
        h *= 1000003;
        h ^= (FontAwesomeIcon == null) ? 0 : FontAwesomeIcon.hashCode();
        h *= 1000003;
        h ^= AndroidScreenName.hashCode();
        h *= 1000003;
        h ^= (iPhoneScreenName == null) ? 0 : iPhoneScreenName.hashCode();
        h *= 1000003;
        h ^= (AdditionalInfo == null) ? 0 : AdditionalInfo.hashCode();
        h *= 1000003;
        h ^= (SortOrderInKioskMode == null) ? 0 : SortOrderInKioskMode.hashCode();
        h *= 1000003;
        h ^= (IsVisibleInKioskMode == null) ? 0 : IsVisibleInKioskMode.hashCode();
        h *= 1000003;
        h ^= IsDefault ? 1231 : 1237;
        return h;
    }

}
