/*
 * Carries one exhibitor-category record's eight values in fields set once by the constructor,
 * exposes them through getters, and gives value-based toString, equals and hashCode. equals and
 * hashCode walk the same eight fields in the same order. Because of that, two instances with equal
 * contents hash alike and behave as one key in hash-based maps and sets.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one ExhibitorCategory row until build() turns them into a value.
 */
final class AutoValue_ExhibitorCategory_Builder extends ExhibitorCategory.Builder {

    /**
     * Set once by the constructor and never reassigned; the boxed Integer fields may hold null,
     * while the two long fields cannot.
     */
    private final long prodCatId;
    private final String prodCatName;
    private final String subProdCatName;
    private final Integer subProdCatId;
    private final String exhibitorName;
    private final Integer boothId;
    private final String boothLabel;
    private final long exhibitorCount;

    /**
     * Stores each argument as given, with no null checks or validation, so null strings or
     * Integers pass straight through to the getters.
     */
    AutoValue_ExhibitorCategory_Builder(
        long prodCatId,
        String prodCatName,
        String subProdCatName,
        Integer subProdCatId,
        String exhibitorName,
        Integer boothId,
        String boothLabel,
        long exhibitorCount) {
        this.prodCatId = prodCatId;
        this.prodCatName = prodCatName;
        this.subProdCatName = subProdCatName;
        this.subProdCatId = subProdCatId;
        this.exhibitorName = exhibitorName;
        this.boothId = boothId;
        this.boothLabel = boothLabel;
        this.exhibitorCount = exhibitorCount;
    }

    @Override
    public long getProdCatId() {
        return prodCatId;
    }

    @Override
    public String getProdCatName() {
        return prodCatName;
    }

    @Override
    public String getSubProdCatName() {
        return subProdCatName;
    }

    @Override
    public Integer getSubProdCatId() {
        return subProdCatId;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public Integer getBoothId() {
        return boothId;
    }

    @Override
    public String getBoothLabel() {
        return boothLabel;
    }

    @Override
    public long getExhibitorCount() {
        return exhibitorCount;
    }

    @Override
    public String toString() {
        return "Builder{"
                + "prodCatId=" + prodCatId
                + ", prodCatName=" + prodCatName
                + ", subProdCatName=" + subProdCatName
                + ", subProdCatId=" + subProdCatId
                + ", exhibitorName=" + exhibitorName
                + ", boothId=" + boothId
                + ", boothLabel=" + boothLabel
                + ", exhibitorCount=" + exhibitorCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ExhibitorCategory.Builder implementation can compare equal, because the other side
        // is read only through its getters, never through its fields.
        if (o instanceof ExhibitorCategory.Builder) {
            ExhibitorCategory.Builder that = (ExhibitorCategory.Builder) o;
            // The longs compare with ==, and each reference field compares null-safely: two nulls
            // match, one null never matches, otherwise equals decides.
            return (this.prodCatId == that.getProdCatId())
                    && ((this.prodCatName == null) ? (that.getProdCatName() == null) : this.prodCatName.equals(that.getProdCatName()))
                    && ((this.subProdCatName == null) ? (that.getSubProdCatName() == null) : this.subProdCatName.equals(that.getSubProdCatName()))
                    && ((this.subProdCatId == null) ? (that.getSubProdCatId() == null) : this.subProdCatId.equals(that.getSubProdCatId()))
                    && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
                    && ((this.boothId == null) ? (that.getBoothId() == null) : this.boothId.equals(that.getBoothId()))
                    && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
                    && (this.exhibitorCount == that.getExhibitorCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash. Field order therefore
        // changes the result, and int overflow wraps silently rather than failing.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, 5 gives
        // 0 ^ 5 = 5, while 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose int cast
        // is 0.
        h ^= (int) ((prodCatId >>> 32) ^ prodCatId);
        h *= 1000003;
        h ^= (prodCatName == null) ? 0 : prodCatName.hashCode();
        h *= 1000003;
        h ^= (subProdCatName == null) ? 0 : subProdCatName.hashCode();
        h *= 1000003;
        h ^= (subProdCatId == null) ? 0 : subProdCatId.hashCode();
        h *= 1000003;
        h ^= (exhibitorName == null) ? 0 : exhibitorName.hashCode();
        h *= 1000003;
        h ^= (boothId == null) ? 0 : boothId.hashCode();
        h *= 1000003;
        h ^= (boothLabel == null) ? 0 : boothLabel.hashCode();
        h *= 1000003;
        // Folds exhibitorCount the same way as prodCatId, so two counts that differ only in ways
        // that cancel between the halves hash alike.
        h ^= (int) ((exhibitorCount >>> 32) ^ exhibitorCount);
        return h;
    }
}
