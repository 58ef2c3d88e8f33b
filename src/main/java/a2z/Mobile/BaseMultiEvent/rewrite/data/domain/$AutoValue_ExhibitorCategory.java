/*
 * Holds one exhibitor-category row: category and subcategory ids and names, an exhibitor name, a
 * booth id and label, and a count. Every field is either boxed or a String, so any of them can be
 * null. Equality and hashing cover all eight fields and treat null as a value, so two instances
 * match only when each pair of fields is equal or both are null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for ExhibitorCategory. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_ExhibitorCategory extends ExhibitorCategory {

    /**
     * None of these fields is primitive, so even the ids hold null when no value is supplied;
     * callers must check before unboxing.
     */
    private final Integer prodCatId;
    private final String prodCatName;
    private final String subProdCatName;
    private final Integer subProdCatId;
    private final String exhibitorName;
    private final Integer boothId;
    private final String boothLabel;
    /**
     * Takes part in equality like every other field, so two rows for the same category that carry
     * different counts are not equal.
     */
    private final Integer exhibitorCount;

    $AutoValue_ExhibitorCategory(
        Integer prodCatId,
        String prodCatName,
        String subProdCatName,
        Integer subProdCatId,
        String exhibitorName,
        Integer boothId,
        String boothLabel,
        Integer exhibitorCount) {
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
    public Integer getProdCatId() {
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
    public Integer getExhibitorCount() {
        return exhibitorCount;
    }

    @Override
    public String toString() {
        return "ExhibitorCategory{"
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

    /**
     * Accepts any ExhibitorCategory and reads the other object only through its getters, so it
     * also compares against other subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExhibitorCategory) {
            ExhibitorCategory that = (ExhibitorCategory) o;
            // Every field gets the same test: if this side is null the other side must be null
            // too, otherwise equals decides. The && chain stops at the first field that differs.
            return ((this.prodCatId == null) ? (that.getProdCatId() == null) : this.prodCatId.equals(that.getProdCatId()))
                    && ((this.prodCatName == null) ? (that.getProdCatName() == null) : this.prodCatName.equals(that.getProdCatName()))
                    && ((this.subProdCatName == null) ? (that.getSubProdCatName() == null) : this.subProdCatName.equals(that.getSubProdCatName()))
                    && ((this.subProdCatId == null) ? (that.getSubProdCatId() == null) : this.subProdCatId.equals(that.getSubProdCatId()))
                    && ((this.exhibitorName == null) ? (that.getExhibitorName() == null) : this.exhibitorName.equals(that.getExhibitorName()))
                    && ((this.boothId == null) ? (that.getBoothId() == null) : this.boothId.equals(that.getBoothId()))
                    && ((this.boothLabel == null) ? (that.getBoothLabel() == null) : this.boothLabel.equals(that.getBoothLabel()))
                    && ((this.exhibitorCount == null) ? (that.getExhibitorCount() == null) : this.exhibitorCount.equals(that.getExhibitorCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field in turn by multiplying by 1000003 and then xoring in the field's
        // hash, with null adding 0; int overflow simply wraps around. The fields used are the same
        // ones equals checks, so equal objects get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (prodCatId == null) ? 0 : prodCatId.hashCode();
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
        h ^= (exhibitorCount == null) ? 0 : exhibitorCount.hashCode();
        return h;
    }
}
