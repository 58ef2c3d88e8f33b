/*
 * Keeps one set of SessionSpeaker column values, fixed at construction, and returns them through
 * the getters that SessionSpeaker.Builder declares. equals compares all eleven values with any
 * SessionSpeaker.Builder through its getters. hashCode mixes the same values in the same order, so
 * equal builders always produce the same hash. Only id is a primitive; every other field may be
 * null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Holds the columns of one SessionSpeaker row until build() turns them into a value.
 */
final class AutoValue_SessionSpeaker_Builder extends SessionSpeaker.Builder {

    /**
     * id is a primitive int, so it is compared with == and mixed into the hash directly, with no
     * null check.
     */
    private final int id;
    private final Integer coId;
    private final Integer boothId;
    private final String name;
    private final String title;
    private final String company;
    private final String bio;
    private final String image;
    private final String email;
    private final String phone;
    private final String website;

    /**
     * The arguments are stored as given, without validation. Null is accepted for every reference
     * field.
     */
    AutoValue_SessionSpeaker_Builder(
        int id,
        Integer coId,
        Integer boothId,
        String name,
        String title,
        String company,
        String bio,
        String image,
        String email,
        String phone,
        String website) {
        this.id = id;
        this.coId = coId;
        this.boothId = boothId;
        this.name = name;
        this.title = title;
        this.company = company;
        this.bio = bio;
        this.image = image;
        this.email = email;
        this.phone = phone;
        this.website = website;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Integer getCoId() {
        return coId;
    }

    @Override
    public Integer getBoothId() {
        return boothId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public String getBio() {
        return bio;
    }

    @Override
    public String getImage() {
        return image;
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
    public String toString() {
        return "Builder{"
                + "id=" + id
                + ", coId=" + coId
                + ", boothId=" + boothId
                + ", name=" + name
                + ", title=" + title
                + ", company=" + company
                + ", bio=" + bio
                + ", image=" + image
                + ", email=" + email
                + ", phone=" + phone
                + ", website=" + website
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching goes through the other builder's getters, so an instance of a different
        // SessionSpeaker.Builder subclass can be equal to this one. A field counts as equal when
        // both sides are null or when equals holds for them.
        if (o instanceof SessionSpeaker.Builder) {
            SessionSpeaker.Builder that = (SessionSpeaker.Builder) o;
            // The id check comes first and is the cheapest. The && chain stops at the first field
            // that differs.
            return (this.id == that.getId())
                    && ((this.coId == null) ? (that.getCoId() == null) : this.coId.equals(that.getCoId()))
                    && ((this.boothId == null) ? (that.getBoothId() == null) : this.boothId.equals(that.getBoothId()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.company == null) ? (that.getCompany() == null) : this.company.equals(that.getCompany()))
                    && ((this.bio == null) ? (that.getBio() == null) : this.bio.equals(that.getBio()))
                    && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
                    && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
                    && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()))
                    && ((this.website == null) ? (that.getWebsite() == null) : this.website.equals(that.getWebsite()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, then for each field multiply by 1000003 and XOR in its hash, using 0 for
        // null. For id 1 the first step gives 1 * 1000003 = 1000003, and 1000003 ^ 1 = 1000002.
        // Multiplication overflow wraps in int arithmetic.
        int h = 1;
        h *= 1000003;
        // id is XORed in as is, because an int is its own hash.
        h ^= id;
        h *= 1000003;
        // Null maps to 0, so a null coId and any coId whose hash is 0 contribute the same bits.
        h ^= (coId == null) ? 0 : coId.hashCode();
        h *= 1000003;
        h ^= (boothId == null) ? 0 : boothId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (company == null) ? 0 : company.hashCode();
        h *= 1000003;
        h ^= (bio == null) ? 0 : bio.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        // website is mixed in last, in the same position it holds in equals and toString.
        h ^= (website == null) ? 0 : website.hashCode();
        return h;
    }
}
