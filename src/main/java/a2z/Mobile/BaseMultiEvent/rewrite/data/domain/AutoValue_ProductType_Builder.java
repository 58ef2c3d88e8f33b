/*
 * Holds one set of ProductType column values in final fields, fixed at construction, and exposes
 * them through the getters that ProductType.Builder declares. equals compares those getter values
 * with any ProductType.Builder, and hashCode mixes the same five fields in the same order, so
 * builders that are equal always hash alike. productId and productCount are held here as primitive
 * longs, so they can never be null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one ProductType row until build() turns them into a value.
 */
final class AutoValue_ProductType_Builder extends ProductType.Builder {

    private final Integer productTypeId;
    private final String productTypeName;
    /**
     * Primitive long: equals compares it with == and hashCode folds its two 32-bit halves
     * together.
     */
    private final long productId;
    private final String imageName;
    private final long productCount;

    AutoValue_ProductType_Builder(
        Integer productTypeId,
        String productTypeName,
        long productId,
        String imageName,
        long productCount) {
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

    @Override
    public String toString() {
        return "Builder{"
                + "productTypeId=" + productTypeId
                + ", productTypeName=" + productTypeName
                + ", productId=" + productId
                + ", imageName=" + imageName
                + ", productCount=" + productCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ProductType.Builder can match, not only this class, because the comparison goes
        // through the other object's getters. Two null strings or ids count as equal.
        if (o instanceof ProductType.Builder) {
            ProductType.Builder that = (ProductType.Builder) o;
            return ((this.productTypeId == null) ? (that.getProductTypeId() == null) : this.productTypeId.equals(that.getProductTypeId()))
                    && ((this.productTypeName == null) ? (that.getProductTypeName() == null) : this.productTypeName.equals(that.getProductTypeName()))
                    && (this.productId == that.getProductId())
                    && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
                    && (this.productCount == that.getProductCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1. For each field it multiplies by 1000003 and XORs in that field's
        // hash, with 0 for a null field. Overflow simply wraps in int arithmetic. Example: a null
        // productTypeId gives 1 * 1000003 ^ 0 = 1000003 after the first step.
        int h = 1;
        h *= 1000003;
        h ^= (productTypeId == null) ? 0 : productTypeId.hashCode();
        h *= 1000003;
        h ^= (productTypeName == null) ? 0 : productTypeName.hashCode();
        h *= 1000003;
        // The two halves of the long are folded into one int. productId 5 yields 5, and productId
        // 1L << 32 yields 1, so values that differ only in their high bits can still collide.
        h ^= (int) ((productId >>> 32) ^ productId);
        h *= 1000003;
        h ^= (imageName == null) ? 0 : imageName.hashCode();
        h *= 1000003;
        h ^= (int) ((productCount >>> 32) ^ productCount);
        return h;
    }
}
