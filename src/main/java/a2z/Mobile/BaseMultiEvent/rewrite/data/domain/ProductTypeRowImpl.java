/*
 * Holds one product type row as immutable fields that the ProductTypeRow getters return unchanged,
 * with no conversion or checks.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One product type row as the product type cursor mapper reads it.
 */
final class ProductTypeRowImpl implements ProductTypeModel.ProductTypeRow {
    private final Integer productTypeId;
    private final String productTypeName;
    /**
     * productId and productCount are primitive longs and always hold a number, whereas
     * productTypeId is boxed and may be null. The two longs sit apart in the constructor, so their
     * positions must be kept.
     */
    private final long productId;
    private final String imageName;
    private final long productCount;

    ProductTypeRowImpl(Integer productTypeId, String productTypeName, long productId, String imageName, long productCount) {
        this.productTypeId = productTypeId;
        this.productTypeName = productTypeName;
        this.productId = productId;
        this.imageName = imageName;
        this.productCount = productCount;
    }

    @Override
    public Integer getProductTypeId() {
        return productTypeId;
    }

    @Override
    public String getProductTypeName() {
        return productTypeName;
    }

    @Override
    public long getProductId() {
        return productId;
    }

    @Override
    public String getImageName() {
        return imageName;
    }

    @Override
    public long getProductCount() {
        return productCount;
    }
}
