/*
 * Holds one category query row as immutable fields and returns each value unchanged through the
 * CategoryRow getters; nothing is computed or checked, so each getter gives back exactly what the
 * constructor received.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One category row as the category cursor mapper reads it.
 */
final class CategoryRowImpl implements ExhibitorCategoryModel.CategoryRow {
    private final long prodCatId;
    private final String prodCatName;
    private final String subProdCatName;
    /**
     * Boxed, so it may hold null, while prodCatId and exhibitorCount are primitive longs that
     * always hold a number.
     */
    private final Integer subProdCatId;
    private final String exhibitorName;
    private final Integer boothId;
    private final String boothLabel;
    private final long exhibitorCount;

    /**
     * Arguments are stored in the order given, and several Strings and Integers sit side by side.
     * Swapping two of them still compiles but mixes up the columns, so callers must keep this
     * exact order.
     */
    CategoryRowImpl(long prodCatId, String prodCatName, String subProdCatName, Integer subProdCatId, String exhibitorName, Integer boothId, String boothLabel, long exhibitorCount) {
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
}
