/*
 * Carries the five values of a ProductType, every one a nullable reference including the ids and
 * the count, returns them from the getters ProductType declares, and defines equality and hashing
 * over all five so equal values behave alike in sets and as map keys.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for ProductType. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_ProductType extends ProductType {

    /**
     * Boxed Integer, so even the type id can be null; equals compares it with Integer.equals
     * rather than ==.
     */
    private final Integer productTypeId;
    private final String productTypeName;
    private final Integer productId;
    private final String imageName;
    /**
     * May be null, which is distinct from a count of 0 in equals: a null here only matches a null
     * on the other side, though both hash as 0.
     */
    private final Integer productCount;

    $AutoValue_ProductType(
        Integer productTypeId,
        String productTypeName,
        Integer productId,
        String imageName,
        Integer productCount) {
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
    public Integer getProductId() {
        return productId;
    }

    @Override
    public String getImageName() {
        return imageName;
    }

    @Override
    public Integer getProductCount() {
        return productCount;
    }

    @Override
    public String toString() {
        return "ProductType{"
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
        if (o instanceof ProductType) {
            ProductType that = (ProductType) o;
            // Reads the other object through its getters, so any ProductType with the same five
            // values is equal, whatever its class.
            return ((this.productTypeId == null) ? (that.getProductTypeId() == null) : this.productTypeId.equals(that.getProductTypeId()))
                    && ((this.productTypeName == null) ? (that.getProductTypeName() == null) : this.productTypeName.equals(that.getProductTypeName()))
                    && ((this.productId == null) ? (that.getProductId() == null) : this.productId.equals(that.getProductId()))
                    && ((this.imageName == null) ? (that.getImageName() == null) : this.imageName.equals(that.getImageName()))
                    && ((this.productCount == null) ? (that.getProductCount() == null) : this.productCount.equals(that.getProductCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash, nulls as 0. With all five fields
        // null the XORs add nothing and the result is just 1000003 multiplied in five times,
        // wrapping on overflow.
        int h = 1;
        h *= 1000003;
        h ^= (productTypeId == null) ? 0 : productTypeId.hashCode();
        h *= 1000003;
        h ^= (productTypeName == null) ? 0 : productTypeName.hashCode();
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        h *= 1000003;
        h ^= (imageName == null) ? 0 : imageName.hashCode();
        h *= 1000003;
        h ^= (productCount == null) ? 0 : productCount.hashCode();
        return h;
    }
}
