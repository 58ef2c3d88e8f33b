/*
 * Keeps the eight values of one ShowSpecials in final fields that the constructor sets once, and
 * each getter returns its field unchanged. equals and hashCode cover the same eight fields: the
 * two primitive ids compare by value, and the five strings and the boxed Long use null-aware
 * equals. Two instances with matching values therefore act as one key in a HashMap or HashSet.
 * toString prints every field by name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for ShowSpecials. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_ShowSpecials extends ShowSpecials {

    private final long ssId;
    private final int exhibitorId;
    private final String exhibitorName;
    private final String ssTitle;
    private final String ssDescription;
    private final String ssImage;
    private final String ssUrl;
    /**
     * Unlike the primitive ssId, this is a boxed Long, so equals and hashCode need a separate null
     * branch for it.
     */
    private final Long ssTimeSortId;

    /**
     * The class is abstract, so instances exist only through subclasses that call this
     * constructor. Arguments are stored as given, with no checks.
     */
    $AutoValue_ShowSpecials(
        long ssId,
        int exhibitorId,
        String exhibitorName,
        String ssTitle,
        String ssDescription,
        String ssImage,
        String ssUrl,
        Long ssTimeSortId) {
        this.ssId = ssId;
        this.exhibitorId = exhibitorId;
        this.exhibitorName = exhibitorName;
        this.ssTitle = ssTitle;
        this.ssDescription = ssDescription;
        this.ssImage = ssImage;
        this.ssUrl = ssUrl;
        this.ssTimeSortId = ssTimeSortId;
    }

    @Override
    public long getSsId() {
        return ssId;
    }

    @Override
    public int getExhibitorId() {
        return exhibitorId;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public String getSsTitle() {
        return ssTitle;
    }

    @Override
    public String getSsDescription() {
        return ssDescription;
    }

    @Override
    public String getSsImage() {
        return ssImage;
    }

    @Override
    public String getSsUrl() {
        return ssUrl;
    }

    @Override
    public Long getSsTimeSortId() {
        return ssTimeSortId;
    }

    @Override
    public String toString() {
        return "ShowSpecials{"
                + "ssId=" + ssId
                + ", exhibitorId=" + exhibitorId
                + ", exhibitorName=" + exhibitorName
                + ", ssTitle=" + ssTitle
                + ", ssDescription=" + ssDescription
                + ", ssImage=" + ssImage
                + ", ssUrl=" + ssUrl
                + ", ssTimeSortId=" + ssTimeSortId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is instanceof ShowSpecials rather than this class, and the other side is read
        // through its getters. Any ShowSpecials implementation holding the same eight values is
        // therefore equal.
        if (o instanceof ShowSpecials) {
            ShowSpecials that = (ShowSpecials) o;
            return (this.ssId == that.getSsId())
                    && (this.exhibitorId == that.getExhibitorId())
                    && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
                    && ((this.ssTitle == null) ? (that.getSsTitle() == null) : this.ssTitle.equals(that.getSsTitle()))
                    && ((this.ssDescription == null) ? (that.getSsDescription() == null) : this.ssDescription.equals(that.getSsDescription()))
                    && ((this.ssImage == null) ? (that.getSsImage() == null) : this.ssImage.equals(that.getSsImage()))
                    && ((this.ssUrl == null) ? (that.getSsUrl() == null) : this.ssUrl.equals(that.getSsUrl()))
                    && ((this.ssTimeSortId == null) ? (that.getSsTimeSortId() == null) : this.ssTimeSortId.equals(that.getSsTimeSortId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // that field's hash, with null counting as 0. Overflow simply wraps. Reordering the fields
        // changes every hash value but keeps it consistent with equals.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For ssId =
        // 4294967301 (2^32 + 5), the high half is 1 and the low half is 5, and the cast keeps only
        // the low 32 bits of 4294967300, which is 4.
        h ^= (int) ((ssId >>> 32) ^ ssId);
        h *= 1000003;
        h ^= exhibitorId;
        h *= 1000003;
        h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
        h *= 1000003;
        h ^= (ssTitle == null) ? 0 : ssTitle.hashCode();
        h *= 1000003;
        h ^= (ssDescription == null) ? 0 : ssDescription.hashCode();
        h *= 1000003;
        h ^= (ssImage == null) ? 0 : ssImage.hashCode();
        h *= 1000003;
        h ^= (ssUrl == null) ? 0 : ssUrl.hashCode();
        h *= 1000003;
        h ^= (ssTimeSortId == null) ? 0 : ssTimeSortId.hashCode();
        return h;
    }
}
