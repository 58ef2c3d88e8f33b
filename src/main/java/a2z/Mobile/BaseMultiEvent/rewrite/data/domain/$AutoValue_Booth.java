/*
 * Holds one booth record in final fields that are set once by a package-private constructor and
 * read back through getters overriding those declared on Booth. The class is abstract and
 * package-private, so instances come only from a concrete subclass in this same package. Each
 * getter returns its stored value unchanged, and toString renders every field. Two names do not
 * line up and matter to callers: the favorite field is exposed through isFlagged, and name()
 * returns nameValue rather than the name field that getName() reads.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Booth. Reference fields hold NULL columns as null. Booth itself
 * defines equals and hashCode (by id), so none are generated here.
 */
abstract class $AutoValue_Booth extends Booth {

    /**
     * A primitive int, so unlike the Integer fields below it can never be null; passing a null
     * Integer for this parameter throws NullPointerException during unboxing, before the
     * constructor body runs.
     */
    private final int id;
    private final int boothId;
    private final int companyId;
    /**
     * Boxed, so a booth with no exhibitor keeps null here, while companyId above must always carry
     * a number.
     */
    private final Integer exhibitorId;
    private final String name;
    private final String boothNumber;
    private final String mapId;
    private final String description;
    private final String logoUrl;
    private final String email;
    private final String phone;
    private final String website;
    private final String fax;
    private final String address1;
    private final String address2;
    private final String city;
    private final String state;
    private final String zip;
    private final String country;
    private final String contactName;
    private final String contactTitle;
    private final String contactEmail;
    private final String contactPhone;
    /**
     * Nullable like the other boxed fields; comparing two levels with == compares Integer objects,
     * which agrees with numeric equality only inside Java's small cached range (-128 to 127).
     */
    private final Integer listingLevel;
    private final String facebook;
    private final String twitter;
    private final String linkedIn;
    private final String youTube;
    private final String instagram;
    private final String squareImage;
    private final String bannerImage;
    private final String videoUrl;
    private final String keywords;
    private final String productCategories;
    /**
     * These four values are boxed and may each be null on their own; arithmetic such as boothX +
     * boothWidth unboxes both operands and throws NullPointerException if either one is null.
     */
    private final Integer boothX;
    private final Integer boothY;
    private final Integer boothWidth;
    private final Integer boothHeight;
    private final Integer sortOrder;
    /**
     * The four flags are primitives and take exactly the values passed in; they have no null
     * state, so an unknown flag cannot be told apart from false.
     */
    private final boolean highlighted;
    /**
     * Exposed only through isFlagged() and printed under the label flagged in toString, so no
     * favorite-named getter reads it.
     */
    private final boolean favorite;
    private final boolean favoriteOnDevice;
    private final boolean visited;
    /**
     * Kept separate from name: name() returns this value and getName() returns the name field, so
     * the two can differ on the same booth.
     */
    private final String nameValue;

    /**
     * Takes all 44 values by position, in field order. Many neighbouring parameters are Strings,
     * so swapping two of them, for example city and state, still compiles and silently stores each
     * value in the other's field.
     */
    $AutoValue_Booth(
        int id,
        int boothId,
        int companyId,
        Integer exhibitorId,
        String name,
        String boothNumber,
        String mapId,
        String description,
        String logoUrl,
        String email,
        String phone,
        String website,
        String fax,
        String address1,
        String address2,
        String city,
        String state,
        String zip,
        String country,
        String contactName,
        String contactTitle,
        String contactEmail,
        String contactPhone,
        Integer listingLevel,
        String facebook,
        String twitter,
        String linkedIn,
        String youTube,
        String instagram,
        String squareImage,
        String bannerImage,
        String videoUrl,
        String keywords,
        String productCategories,
        Integer boothX,
        Integer boothY,
        Integer boothWidth,
        Integer boothHeight,
        Integer sortOrder,
        boolean highlighted,
        boolean favorite,
        boolean favoriteOnDevice,
        boolean visited,
        String nameValue) {
        // Stores each argument exactly as given, with no null checks or validation, so any
        // reference field may end up null.
        this.id = id;
        this.boothId = boothId;
        this.companyId = companyId;
        this.exhibitorId = exhibitorId;
        this.name = name;
        this.boothNumber = boothNumber;
        this.mapId = mapId;
        this.description = description;
        this.logoUrl = logoUrl;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.fax = fax;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.contactName = contactName;
        this.contactTitle = contactTitle;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.listingLevel = listingLevel;
        this.facebook = facebook;
        this.twitter = twitter;
        this.linkedIn = linkedIn;
        this.youTube = youTube;
        this.instagram = instagram;
        this.squareImage = squareImage;
        this.bannerImage = bannerImage;
        this.videoUrl = videoUrl;
        this.keywords = keywords;
        this.productCategories = productCategories;
        this.boothX = boothX;
        this.boothY = boothY;
        this.boothWidth = boothWidth;
        this.boothHeight = boothHeight;
        this.sortOrder = sortOrder;
        this.highlighted = highlighted;
        this.favorite = favorite;
        this.favoriteOnDevice = favoriteOnDevice;
        this.visited = visited;
        this.nameValue = nameValue;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getBoothId() {
        return boothId;
    }

    @Override
    public int getCompanyId() {
        return companyId;
    }

    @Override
    public Integer getExhibitorId() {
        // May return null; unboxing it to an int without a check throws NullPointerException.
        return exhibitorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBoothNumber() {
        return boothNumber;
    }

    @Override
    public String getMapId() {
        return mapId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getWebsite() {
        return website;
    }

    @Override
    public String getFax() {
        return fax;
    }

    @Override
    public String getAddress1() {
        return address1;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getZip() {
        return zip;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getContactName() {
        return contactName;
    }

    @Override
    public String getContactTitle() {
        return contactTitle;
    }

    @Override
    public String getContactEmail() {
        return contactEmail;
    }

    @Override
    public String getContactPhone() {
        return contactPhone;
    }

    @Override
    public Integer getListingLevel() {
        return listingLevel;
    }

    @Override
    public String getFacebook() {
        return facebook;
    }

    @Override
    public String getTwitter() {
        return twitter;
    }

    @Override
    public String getLinkedIn() {
        return linkedIn;
    }

    @Override
    public String getYouTube() {
        return youTube;
    }

    @Override
    public String getInstagram() {
        return instagram;
    }

    @Override
    public String getSquareImage() {
        return squareImage;
    }

    @Override
    public String getBannerImage() {
        return bannerImage;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getKeywords() {
        return keywords;
    }

    @Override
    public String getProductCategories() {
        return productCategories;
    }

    @Override
    public Integer getBoothX() {
        return boothX;
    }

    @Override
    public Integer getBoothY() {
        return boothY;
    }

    @Override
    public Integer getBoothWidth() {
        return boothWidth;
    }

    @Override
    public Integer getBoothHeight() {
        return boothHeight;
    }

    @Override
    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Backed by the favorite field despite the getter's name; toString prints the same value as
     * flagged.
     */
    @Override
    public boolean isFlagged() {
        return favorite;
    }

    @Override
    public boolean isFavoriteOnDevice() {
        return favoriteOnDevice;
    }

    @Override
    public boolean isVisited() {
        return visited;
    }

    /**
     * Returns nameValue, not the name field that getName() reads.
     */
    @Override
    public String name() {
        return nameValue;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. Null references print as the text null,
        // and long fields such as description appear in full, so a single log line can grow large.
        return "Booth{"
                + "id=" + id
                + ", boothId=" + boothId
                + ", companyId=" + companyId
                + ", exhibitorId=" + exhibitorId
                + ", name=" + name
                + ", boothNumber=" + boothNumber
                + ", mapId=" + mapId
                + ", description=" + description
                + ", logoUrl=" + logoUrl
                + ", email=" + email
                + ", phone=" + phone
                + ", website=" + website
                + ", fax=" + fax
                + ", address1=" + address1
                + ", address2=" + address2
                + ", city=" + city
                + ", state=" + state
                + ", zip=" + zip
                + ", country=" + country
                + ", contactName=" + contactName
                + ", contactTitle=" + contactTitle
                + ", contactEmail=" + contactEmail
                + ", contactPhone=" + contactPhone
                + ", listingLevel=" + listingLevel
                + ", facebook=" + facebook
                + ", twitter=" + twitter
                + ", linkedIn=" + linkedIn
                + ", youTube=" + youTube
                + ", instagram=" + instagram
                + ", squareImage=" + squareImage
                + ", bannerImage=" + bannerImage
                + ", videoUrl=" + videoUrl
                + ", keywords=" + keywords
                + ", productCategories=" + productCategories
                + ", boothX=" + boothX
                + ", boothY=" + boothY
                + ", boothWidth=" + boothWidth
                + ", boothHeight=" + boothHeight
                + ", sortOrder=" + sortOrder
                + ", highlighted=" + highlighted
                + ", flagged=" + favorite
                + ", favoriteOnDevice=" + favoriteOnDevice
                + ", visited=" + visited
                + ", nameValue=" + nameValue
                + "}";
    }
}
