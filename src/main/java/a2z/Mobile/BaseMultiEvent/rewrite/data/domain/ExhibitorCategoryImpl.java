/*
 * Stores one exhibitor paired with one category as final fields and returns each value unchanged
 * through the ExhibitorCategory getters, so an instance cannot change once built. Every value
 * except the Integer exhibitor id is kept as a String, including the category, sub-category and
 * booth ids, matching the ExhibitorFactory.create signature. No parsing or validation happens
 * here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One exhibitor with one of its categories, as ExhibitorFactoryImpl creates it.
 */
final class ExhibitorCategoryImpl implements ExhibitorModel.ExhibitorCategory {
    /**
     * The only numeric field; it is boxed, so it may be null.
     */
    private final Integer exhibitorId;
    private final String prodCatId;
    private final String prodCatName;
    private final String subProdCatName;
    private final String subProdCatId;
    private final String exhibitorName;
    private final String boothId;
    private final String boothLabel;
    private final String exhibitorImage;
    private final String exhibitorUrl;
    private final String exhibitorType;

    /**
     * Stores eleven arguments, ten of them Strings, in declaration order. Two transposed Strings
     * would compile yet make a getter return the wrong column, so callers must follow the
     * ExhibitorFactory.create order exactly.
     */
    ExhibitorCategoryImpl(Integer exhibitorId, String prodCatId, String prodCatName, String subProdCatName, String subProdCatId, String exhibitorName, String boothId, String boothLabel, String exhibitorImage, String exhibitorUrl, String exhibitorType) {
        this.exhibitorId = exhibitorId;
        this.prodCatId = prodCatId;
        this.prodCatName = prodCatName;
        this.subProdCatName = subProdCatName;
        this.subProdCatId = subProdCatId;
        this.exhibitorName = exhibitorName;
        this.boothId = boothId;
        this.boothLabel = boothLabel;
        this.exhibitorImage = exhibitorImage;
        this.exhibitorUrl = exhibitorUrl;
        this.exhibitorType = exhibitorType;
    }

    @Override
    public Integer getExhibitorId() {
        return exhibitorId;
    }

    @Override
    public String getProdCatId() {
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
    public String getSubProdCatId() {
        return subProdCatId;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public String getBoothId() {
        return boothId;
    }

    @Override
    public String getBoothLabel() {
        return boothLabel;
    }

    @Override
    public String getExhibitorImage() {
        return exhibitorImage;
    }

    @Override
    public String getExhibitorUrl() {
        return exhibitorUrl;
    }

    @Override
    public String getExhibitorType() {
        return exhibitorType;
    }
}
