/*
 * Carries one media-library record's nine values in fields set once by the constructor, exposes
 * them through getters, and gives value-based toString, equals and hashCode. equals and hashCode
 * go over the nine fields in the same order. Because of that, two instances with equal contents
 * hash alike and act as one key in hash-based collections.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one MediaLibrary row until build() turns them into a value.
 */
final class AutoValue_MediaLibrary_Builder extends MediaLibrary.Builder {

    /**
     * Final fields set only by the constructor. id may be null, while coId and boothId are
     * primitive ints and always carry a number.
     */
    private final Integer id;
    private final int coId;
    private final int boothId;
    private final String externalAssetId;
    private final String externalAssetType;
    private final String title;
    private final String dateAdded;
    private final String exhibitorName;
    private final String boothLabel;

    /**
     * Stores each argument exactly as passed; no null checks, trimming or copying take place.
     */
    AutoValue_MediaLibrary_Builder(
        Integer id,
        int coId,
        int boothId,
        String externalAssetId,
        String externalAssetType,
        String title,
        String dateAdded,
        String exhibitorName,
        String boothLabel) {
        this.id = id;
        this.coId = coId;
        this.boothId = boothId;
        this.externalAssetId = externalAssetId;
        this.externalAssetType = externalAssetType;
        this.title = title;
        this.dateAdded = dateAdded;
        this.exhibitorName = exhibitorName;
        this.boothLabel = boothLabel;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public int getCoId() {
        return coId;
    }

    @Override
    public int getBoothId() {
        return boothId;
    }

    @Override
    public String getExternalAssetId() {
        return externalAssetId;
    }

    @Override
    public String getExternalAssetType() {
        return externalAssetType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDateAdded() {
        return dateAdded;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public String getBoothLabel() {
        return boothLabel;
    }

    @Override
    public String toString() {
        return "Builder{"
                + "id=" + id
                + ", coId=" + coId
                + ", boothId=" + boothId
                + ", externalAssetId=" + externalAssetId
                + ", externalAssetType=" + externalAssetType
                + ", title=" + title
                + ", dateAdded=" + dateAdded
                + ", exhibitorName=" + exhibitorName
                + ", boothLabel=" + boothLabel
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read only through getters, so any MediaLibrary.Builder implementation
        // with the same values compares equal.
        if (o instanceof MediaLibrary.Builder) {
            MediaLibrary.Builder that = (MediaLibrary.Builder) o;
            // id and the strings compare null-safely: two nulls match, one null does not,
            // otherwise equals decides. coId and boothId compare with ==.
            return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
                    && (this.coId == that.getCoId())
                    && (this.boothId == that.getBoothId())
                    && ((this.externalAssetId == null) ? (that.getExternalAssetId() == null) : this.externalAssetId.equals(that.getExternalAssetId()))
                    && ((this.externalAssetType == null) ? (that.getExternalAssetType() == null) : this.externalAssetType.equals(that.getExternalAssetType()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.dateAdded == null) ? (that.getDateAdded() == null) : this.dateAdded.equals(that.getDateAdded()))
                    && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
                    && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs that field's hash. For example, reordering coId and boothId would change the
        // result, and int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // Primitive ints serve as their own hash, as Integer.hashCode would give. For example,
        // coId 12 XORs in 12.
        h ^= coId;
        h *= 1000003;
        h ^= boothId;
        h *= 1000003;
        h ^= (externalAssetId == null) ? 0 : externalAssetId.hashCode();
        h *= 1000003;
        h ^= (externalAssetType == null) ? 0 : externalAssetType.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (dateAdded == null) ? 0 : dateAdded.hashCode();
        h *= 1000003;
        h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
        h *= 1000003;
        h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
        return h;
    }
}
