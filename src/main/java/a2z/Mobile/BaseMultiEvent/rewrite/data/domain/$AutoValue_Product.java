/*
 * Holds one product's fourteen values in final fields set once by the constructor, returns them
 * through the accessors Product declares, and gives the type value semantics. Two Products are
 * equal when every accessor returns equal values, and hashCode folds the same fourteen values so
 * equal objects hash alike. Only id is primitive; every other value may be null and is handled as
 * such in toString, equals and hashCode. Being abstract, it is created only through a subclass.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Product. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Product extends Product {

    /**
     * The only primitive field, so it cannot hold null; equals compares it with == and hashCode
     * XORs it in directly.
     */
    private final int id;
    /**
     * Boxed so it can be null; equality uses Integer.equals, so two separate boxes holding 7 still
     * match.
     */
    private final Integer boothId;
    private final String name;
    private final String description;
    private final String shortDescription;
    private final String imageUrl;
    private final String thumbnailUrl;
    private final String videoUrl;
    private final String url;
    private final String email;
    private final String phone;
    private final String companyName;
    private final String boothNumber;
    private final Integer sortOrder;

    /**
     * Stores the arguments in declaration order with no checks, so null is accepted for every
     * reference parameter; many neighbouring parameters are all String, so swapped arguments
     * compile and only show up as wrong values.
     */
    $AutoValue_Product(
        int id,
        Integer boothId,
        String name,
        String description,
        String shortDescription,
        String imageUrl,
        String thumbnailUrl,
        String videoUrl,
        String url,
        String email,
        String phone,
        String companyName,
        String boothNumber,
        Integer sortOrder) {
        this.id = id;
        this.boothId = boothId;
        this.name = name;
        this.description = description;
        this.shortDescription = shortDescription;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.url = url;
        this.email = email;
        this.phone = phone;
        this.companyName = companyName;
        this.boothNumber = boothNumber;
        this.sortOrder = sortOrder;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public Integer boothId() {
        return boothId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String shortDescription() {
        return shortDescription;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String videoUrl() {
        return videoUrl;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String companyName() {
        return companyName;
    }

    @Override
    public String boothNumber() {
        return boothNumber;
    }

    @Override
    public Integer sortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation, and every field,
        // including the full description, goes into the output.
        return "Product{"
                + "id=" + id
                + ", boothId=" + boothId
                + ", name=" + name
                + ", description=" + description
                + ", shortDescription=" + shortDescription
                + ", imageUrl=" + imageUrl
                + ", thumbnailUrl=" + thumbnailUrl
                + ", videoUrl=" + videoUrl
                + ", url=" + url
                + ", email=" + email
                + ", phone=" + phone
                + ", companyName=" + companyName
                + ", boothNumber=" + boothNumber
                + ", sortOrder=" + sortOrder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Same object is equal without reading any field.
        if (o == this) {
            return true;
        }
        // Any Product can match, not only this class, because the other side is read through its
        // accessors; null or a non-Product fails instanceof and falls through to false.
        if (o instanceof Product) {
            Product that = (Product) o;
            // Each reference field matches when both sides are null or when equals on this side
            // says so; the && chain stops at the first mismatch, with the int id compared first.
            return (this.id == that.id())
                    && ((this.boothId == null) ? (that.boothId() == null) : this.boothId.equals(that.boothId()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.shortDescription == null) ? (that.shortDescription() == null) : this.shortDescription.equals(that.shortDescription()))
                    && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                    && ((this.thumbnailUrl == null) ? (that.thumbnailUrl() == null) : this.thumbnailUrl.equals(that.thumbnailUrl()))
                    && ((this.videoUrl == null) ? (that.videoUrl() == null) : this.videoUrl.equals(that.videoUrl()))
                    && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                    && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
                    && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
                    && ((this.companyName == null) ? (that.companyName() == null) : this.companyName.equals(that.companyName()))
                    && ((this.boothNumber == null) ? (that.boothNumber() == null) : this.boothNumber.equals(that.boothNumber()))
                    && ((this.sortOrder == null) ? (that.sortOrder() == null) : this.sortOrder.equals(that.sortOrder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, with null as 0, and int
        // overflow wraps silently. Example: with id 0 and all else null, the first step gives
        // 1000003, and the next multiply gives 1000003 * 1000003 = 1000006000009, which wraps to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (boothId == null) ? 0 : boothId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
        h *= 1000003;
        h ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (companyName == null) ? 0 : companyName.hashCode();
        h *= 1000003;
        h ^= (boothNumber == null) ? 0 : boothNumber.hashCode();
        h *= 1000003;
        h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
        // A field added to equals must be folded in here too, or equal objects could hash
        // differently.
        return h;
    }
}
